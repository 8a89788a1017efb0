/*
 * Stacks a card's pieces in a padded column in a fixed order: title, the content slot, a
 * separator, the body, then each optional slot that is non-null. The gaps between pieces come from
 * LocalDimensions.
 */
package installer.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.donut.ThemedText as SmaText
import app.ui.divider.Separator
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles

/**
 * Inner layout of an action card: title, content, divider, body and the optional extra slots.
 */
@Composable
internal fun CardContent(
    title: String,
    content: @Composable ColumnScope.() -> Unit,
    body: @Composable () -> Unit,
    topContent: (@Composable () -> Unit)?,
    bottomContent: (@Composable () -> Unit)?,
) {
    Column(modifier = Modifier.padding(LocalDimensions.current.cardPadding)) {
        SmaText(
            text = title,
            style = LocalTextStyles.current.title,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingSmall))
        // content runs in this Column's scope, so it can use ColumnScope modifiers such as align.
        content()
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingSmall))
        Separator()
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingSmall))
        body()
        // topContent is placed after body, not above the title, and gets a medium gap. A null slot
        // adds neither a spacer nor a separator.
        if (topContent != null) {
            Spacer(modifier = Modifier.height(LocalDimensions.current.spacingMedium))
            topContent()
        }
        // bottomContent is fenced off by its own separator, so a card with both optional slots
        // shows two separators.
        if (bottomContent != null) {
            Spacer(modifier = Modifier.height(LocalDimensions.current.spacingSmall))
            Separator()
            Spacer(modifier = Modifier.height(LocalDimensions.current.spacingSmall))
            bottomContent()
        }
    }
}
