package widgets

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import screencontainer.ScreenContainer

/**
 * The grid connection rule screen's frame: [topBar], [content], [bottomBar]
 * and, while [sheetState] is one of the screen's sheets, [sheetContent] in a bottom sheet, hidden
 * by [onHideSheet] only when [isSheetDismissible].
 */
@Composable
fun AppScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    sheetState: SheetState.SheetStateBase,
    isSheetDismissible: () -> Boolean,
    onHideSheet: () -> Unit,
    sheetContent: @Composable (SheetState.PrisaTixRuleSettings) -> Unit,
    bottomBar: @Composable () -> Unit,
) = ScreenContainer(
    sheetState = sheetState,
    headerContent = topBar,
    contentScreen = bottomBar,
    sheetContent = { (it as? SheetState.PrisaTixRuleSettings)?.let { state -> sheetContent(state) } },
    onHideSheet = { if (isSheetDismissible()) onHideSheet() },
) { content() }
