package screen

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * A screen with top bar, body, bottom bar and its sheet, whose content gets the meter settings' sheet
 * states (the meter settings screen): [widgets.SheetScaffold] with
 * [sheetContent] drawn for a meter settings sheet, nothing for another; [onDismissRequest] hides it.
 */
@Composable
fun SheetScaffold(
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    sheetState: SheetState.SheetStateBase,
    onDismissRequest: () -> Unit,
    sheetContent: @Composable (SheetState.MeterSettings) -> Unit,
    content: @Composable () -> Unit,
) = widgets.SheetScaffold(
    topBar = topBar,
    bottomBar = bottomBar,
    sheetState = sheetState,
    onHideSheet = onDismissRequest,
    sheetContent = { state -> if (state is SheetState.MeterSettings) sheetContent(state) },
    content = content,
)
