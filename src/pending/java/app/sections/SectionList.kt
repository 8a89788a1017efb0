/*
 * Renders grouped content in a full-width LazyColumn. The caller's content lambda runs against a
 * shared builder, which emits sticky headers and items into the column. Each time the lazy content
 * is built, the column's LazyListScope is attached to the builder before the lambda runs.
 */
package app.sections

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun <SectionType, ItemType> SectionList(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    content: SectionListBuilderScope<SectionType, ItemType>.() -> Unit
) {
    // Remembered, so one builder instance persists across recompositions while its scope is
    // reassigned on every build.
    val builder = remember { SectionListScopeImpl<SectionType, ItemType>() }
    LazyColumn(
        modifier = modifier
            .fillMaxWidth(),
        state = state,
        content = {
            // The builder emits its sections into this LazyColumn's scope.
            builder.lazyListScope = this
            content(builder)
        }
    )
}
