package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The divider line between list items, in the theme's surface colour and medium padding thickness:
 * the Kotlin entry to [ColoredSurfaceKt.ColoredSurface], which takes both from the theme.
 */
@Composable
fun ColoredSurface(modifier: Modifier = Modifier) {
    ColoredSurfaceKt.ColoredSurface(modifier, 0f, 0L, currentComposer, 0, 6)
}
