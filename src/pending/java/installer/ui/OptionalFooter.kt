/*
 * Lays out content in a padded, full-height box and conditionally overlays a trailing composable
 * drawn after it.
 */
package installer.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun OptionalFooter(
    contentPadding: PaddingValues,
    showTrailing: Boolean,
    trailing: (@Composable () -> Unit)?,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(Modifier.padding(contentPadding).fillMaxHeight()) {
        content()
        // Needs both the flag and a non-null trailing; trailing shares the Box, so it is drawn
        // over content.
        if (showTrailing && trailing != null) {
            trailing()
        }
    }
}
