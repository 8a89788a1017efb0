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
 * A [ScreenContainer] with the plant password step's sheet (used by
 * EldeTorPlantPasswordScreen): while [sheetState] is one of the step's sheets, [sheetContent]
 * draws it in a bottom sheet; dismissing it calls [onSheetHidden].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenContainer(
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    sheetState: SheetState.SheetStateBase,
    onSheetHidden: () -> Unit,
    sheetContent: @Composable (SheetState.PlantPasswordSheet) -> Unit,
    content: @Composable () -> Unit,
) {
    ScreenContainer(topBar = topBar, bottomBar = bottomBar, content = content)
    if (sheetState is SheetState.PlantPasswordSheet) {
        ModalBottomSheet(onDismissRequest = onSheetHidden) {
            Box(Modifier.padding(16.dp)) { sheetContent(sheetState) }
        }
    }
}
