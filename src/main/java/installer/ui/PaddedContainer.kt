/*
 * Wraps optional composable content in a colored box padded with theme spacing tokens, and draws
 * nothing when the content is null.
 */
package installer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.LocalSpacing

@Composable
private fun PaddedContainer(
    content: @Composable (() -> Unit)?,
    containerColor: Color,
) {
    // A null content skips the whole Box, so no background strip or padding appears either.
    content?.let {
        val topPadding = LocalSpacing.current.spacing_s
        val bottomPadding = LocalSpacing.current.spacing_x_s
        // Background comes before padding in the modifier chain, so the color also fills the
        // padded margin; top and bottom take different spacing tokens, while both sides use
        // spacing_m.
        Box(
            modifier =
                Modifier.background(containerColor)
                    .padding(
                        PaddingValues(
                            start = LocalSpacing.current.spacing_m,
                            top = topPadding,
                            end = LocalSpacing.current.spacing_m,
                            bottom = bottomPadding,
                        ),
                    ),
        ) {
            it()
        }
    }
}
