package bottomsheet

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import widgets.SheetScaffold

/** A screen with its top bar, content and bottom bar, and the sheet of [sheetState] ([SheetScaffold]). */
@Composable
fun bottomSheet(
    topBarContent: @Composable () -> Unit,
    bottomBarContent: @Composable () -> Unit,
    sheetState: SheetState.SheetStateBase,
    onSheetDismissed: () -> Unit,
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = SheetScaffold(topBar = topBarContent, bottomBar = bottomBarContent, sheetState = sheetState, onHideSheet = onSheetDismissed, sheetContent = { sheetContent() }, content = content)
