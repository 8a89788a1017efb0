package widgets

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

// Used by the power class screen (NorleToClassScreenKt).

/**
 * [SheetScaffold] for a screen whose sheets are [SheetState.SheetContent]s: each sheet is drawn by [sheetContent]
 * under its own [sheetKey] (a new kind of sheet starts afresh); dismissing it calls [onDismissSheet].
 */
@Composable
fun SheetScaffold(
    topBar: @Composable () -> Unit,
    bottomBar: (@Composable () -> Unit)?,
    sheetState: SheetState.SheetStateBase,
    sheetKey: (SheetState.SheetContent) -> Any,
    onDismissSheet: () -> Unit,
    sheetContent: @Composable (SheetState.SheetContent) -> Unit,
    content: @Composable () -> Unit,
) = SheetScaffold(
    topBar = topBar,
    bottomBar = bottomBar,
    sheetState = sheetState,
    onHideSheet = onDismissSheet,
    sheetContent = { sheet -> if (sheet is SheetState.SheetContent) key(sheetKey(sheet)) { sheetContent(sheet) } },
    content = content,
)

/** A list of [items], one [itemContent] each, under the [key] of each index and item. */
@Composable
fun <T> SmaSimpleList(
    items: List<T>,
    modifier: Modifier,
    key: ((index: Int, item: T) -> Any)?,
    itemContent: @Composable (T) -> Unit,
) {
    LazyColumn(modifier.fillMaxWidth()) {
        itemsIndexed(items, key = key) { _, item -> itemContent(item) }
    }
}
