package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.InstallationBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * A screen with its own sheet (the system overview): the top bar (none
 * while [topBar] is null), the [content], the [bottomBar], and over them the sheet while
 * [sheetState] is a screen sheet ([SheetState.Content], drawn by [bottomSheet]). Tapping outside the
 * sheet calls [onDismiss].
 */
@Composable
fun BottomSheet(
    modifier: Modifier,
    onDismiss: () -> Unit,
    topBar: (@Composable () -> Unit)?,
    bottomBar: @Composable () -> Unit,
    sheetState: SheetState.SheetStateBase,
    bottomSheet: @Composable (SheetState.Content) -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        Column(modifier = Modifier.fillMaxSize()) {
            topBar?.invoke()
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) { content() }
            bottomBar()
        }
        if (sheetState is SheetState.Content) {
            InstallationBottomSheet(sheetState, onDismiss) { bottomSheet(sheetState) }
        }
    }
}
