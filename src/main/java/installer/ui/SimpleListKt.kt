/*
 * Renders a full-width lazy vertical list of arbitrary items, optionally preceded by a styled
 * header row, and hands each item with its index to the caller's content lambda.
 */
package installer.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.donut.ThemedText as SmaText
import app.ui.theme.LocalTypography as LocalSmaTypography
import app.ui.theme.LocalSpacing

@Composable
fun SmaSimpleList(
    items: List<Any>,
    modifier: Modifier,
    headerText: String? = null,
    key: ((index: Int, item: Any) -> Any)?,
    content: @Composable LazyItemScope.(index: Int, item: Any) -> Unit,
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Text and spacer share one lazy item, so the header and its gap scroll as a unit; a null
        // headerText adds no item at all.
        headerText?.let { text ->
            item {
                SmaText(
                    text = text,
                    modifier =
                        Modifier
                            .padding(horizontal = LocalSpacing.current.spacing_s)
                            .fillMaxWidth()
                            .testTag("sma_simple_list.header_text"),
                    style = LocalSmaTypography.current.headingRegular,
                )
                Spacer(modifier = Modifier.height(LocalSpacing.current.spacing_m))
            }
        }
        // Indices given to content count within items only, so they start at 0 with or without a
        // header; a null key lets Compose key rows by position, and a supplied key must return
        // distinct values because LazyColumn rejects duplicate keys.
        itemsIndexed(items = items, key = key, itemContent = content)
    }
}
