package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * A screen with its top bar, content (which scrolls itself), bottom bar and, while [sheetState] is
 * shown ([SheetState.Visible]), the sheet; dismissing the sheet calls [onSheetHiddenAction]. Written
 * from its caller, the sub-device password screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bottomSheet(
    contentTopBar: @Composable () -> Unit,
    contentMain: @Composable ColumnScope.() -> Unit,
    sheetState: SheetState.SheetStateBase,
    onSheetHiddenAction: () -> Unit,
    sheetContent: @Composable (SheetState.Visible) -> Unit,
    bottomBar: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        contentTopBar()
        Column(Modifier.weight(1f).fillMaxWidth()) { contentMain() }
        Box(Modifier.fillMaxWidth().padding(AppTheme.dimensions.mediumSpacing)) { bottomBar() }
    }
    if (sheetState is SheetState.Visible) {
        ModalBottomSheet(onDismissRequest = onSheetHiddenAction) {
            Box(Modifier.padding(AppTheme.dimensions.mediumSpacing)) { sheetContent(sheetState) }
        }
    }
}
