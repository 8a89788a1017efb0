package scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * A device installation screen with a header and a scrolling body; [sheetContent] draws the sheet while
 * [sheetState] is not hidden (the system name and location step).
 */
@Composable
fun SmaScreenContainer(
    topBar: @Composable () -> Unit,
    headerContent: @Composable () -> Unit,
    sheetState: SheetState,
    onHideSheet: () -> Unit,
    sheetContent: @Composable (SheetState) -> Unit,
    bodyContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit = {},
) = BottomSheetLayout(
    headerBar = topBar,
    footerBar = footerContent,
    sheetState = if (sheetState is SheetState.Hidden) SheetState.Hidden else SheetState.Open.Message,
    onCloseBottomSheet = onHideSheet,
    sheetContent = { sheetContent(sheetState) },
) { Column(Modifier.verticalScroll(rememberScrollState())) { headerContent(); bodyContent() } }
