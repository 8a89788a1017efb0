/*
 * Puts a TreeView card inside a start-aligned column and fills the card with TreeViewContent.
 * Every display parameter passes through unchanged. Data flows down as value, title, description
 * and hint, and user actions flow back through onValueChange and onClick.
 */
package installer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeView

/**
 * Several parameters without defaults sit between ones that have defaults, so callers have to use
 * named arguments. A null onClick is passed on as is.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
fun TreeViewPanel(
    title: String,
    description: String,
    hint: String?,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
    value: String?,
    enabled: Boolean = true,
    painter: Painter?,
    onValueChange: (String) -> Unit = {},
    onClick: (() -> Unit)?
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The card gets baseSize padding and baseSize elevation. The caller's content is handed to
        // TreeViewContent as a lambda rather than called here.
        TreeView(
            contentPadding = PaddingValues(Dimensions.baseSize),
            elevation = Dimensions.baseSize, content = {
                TreeViewContent(
                    content = content,
                    title = title,
                    description = description,
                    painter = painter,
                    hint = hint,
                    onValueChange = onValueChange,
                    value = value,
                    enabled = enabled,
                    onClick = onClick
                )
            })
    }
}
