package container

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * A [ScreenContainer] with the device manager password's sheet (used by
 * DeviceManagerPasswordScreen): while [sheet] is one of its sheets, [sheetContent] draws it in a
 * bottom sheet; dismissing it calls [onDismissSheet].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenContainer(
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    sheet: SheetState.SheetStateBase,
    onDismissSheet: () -> Unit,
    sheetContent: @Composable (SheetState.DeviceManagerPasswordSheet) -> Unit,
    content: @Composable () -> Unit,
) {
    ScreenContainer(topBar = topBar, bottomBar = bottomBar, content = content)
    if (sheet is SheetState.DeviceManagerPasswordSheet) {
        ModalBottomSheet(onDismissRequest = onDismissSheet) {
            Box(Modifier.padding(16.dp)) { sheetContent(sheet) }
        }
    }
}
