package screencontainer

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
import androidx.compose.ui.platform.testTag
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The body of a [ScreenContainer]: the column between its header and its bottom bar. */
class ScreenContainerScope(columnScope: ColumnScope) : ColumnScope by columnScope

/**
 * The frame of a device-installation settings screen: [headerContent] (the top bar) above the
 * screen's body, [contentScreen] (the action bar) below it, and, while [sheetState] is not
 * Hidden, a bottom sheet drawn by [sheetContent]; dismissing the sheet calls [onHideSheet].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenContainer(
    sheetState: SheetState.SheetStateBase,
    headerContent: @Composable () -> Unit,
    contentScreen: @Composable () -> Unit,
    sheetContent: @Composable (SheetState.SheetStateBase) -> Unit,
    onHideSheet: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ScreenContainerScope.() -> Unit,
) {
    Column(modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        headerContent()
        Column(Modifier.weight(1f).fillMaxWidth().testTag("screen_container.content")) {
            ScreenContainerScope(this).content()
        }
        Box(Modifier.fillMaxWidth().padding(LocalDimensions.current.mediumSpacing)) {
            contentScreen()
        }
    }
    if (sheetState != SheetState.Hidden) {
        ModalBottomSheet(onDismissRequest = onHideSheet, modifier = Modifier.testTag("screen_container.sheet")) {
            Box(Modifier.padding(LocalDimensions.current.mediumSpacing)) { sheetContent(sheetState) }
        }
    }
}
