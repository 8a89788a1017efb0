package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.InstallationBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * A screen with its own sheet (the location selection): the [content], and
 * over it, unless [sheetState] is hidden, the sheet: [sheetTitle], [sheetBody] and the [sheetContent]
 * for its scope. Tapping outside the sheet calls [onDismiss].
 */
@Composable
fun BottomSheetScreen(
    modifier: Modifier,
    sheetState: SheetState.Base,
    onSheetStateChange: (SheetState.Base) -> Unit,
    onDismiss: () -> Unit,
    sheetTitle: @Composable () -> Unit,
    sheetBody: @Composable () -> Unit,
    sheetContent: @Composable (SheetState) -> Unit,
    content: @Composable (Modifier) -> Unit,
) {
    Box(modifier) {
        content(Modifier.fillMaxSize())
        if (sheetState !is SheetState.Hidden) {
            InstallationBottomSheet(SheetState.SheetStateScoped.Scope, onDismiss) {
                sheetTitle()
                sheetBody()
                sheetContent(SheetState.SheetStateScoped.Scope)
            }
        }
    }
}
