package scaffold

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * A screen whose [content] lays itself out (a lazy list: it does not scroll in the scaffold) between [topCard] and, when
 * given, [bottomCard]; the sheet of [sheetState] by [sheetContent], dismissing it calls [onSheetHide]. Used by
 * the type label confirmation ([AppBottomSheetScaffold] not scrolling).
 */
@Composable
fun SheetScaffold(
    topCard: @Composable () -> Unit,
    bottomCard: (@Composable () -> Unit)?,
    sheetState: SheetState.SheetStateBase,
    onSheetHide: () -> Unit,
    sheetContent: @Composable (SheetState.SheetStateBase) -> Unit,
    content: @Composable () -> Unit,
) = AppBottomSheetScaffold(
    onDismissSheet = onSheetHide,
    topBar = topCard,
    bottomBar = { bottomCard?.invoke() },
    sheetState = sheetState,
    sheetHeader = {},
    sheetContent = { sheetContent(sheetState) },
    content = content,
    isScrollable = false,
)
