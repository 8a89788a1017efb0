@file:JvmName("ColoredSurfaceKt")

package app.compose

import Y8.AppColors
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The divider line between list items. Space and color default to the theme's medium padding and
 * surface colour.
 */
@Composable
fun ColoredSurface(
    modifier: Modifier = Modifier,
    space: Dp = (AppTheme.LocalDimensions.current as Dimensions).mediumPadding,
    color: Color = (AppTheme.LocalAppColors.current as AppColors).surface,
) {
    // The restart block of the Java form (ColoredSurfaceLambda) is the compiler's own here.
    HorizontalDivider(modifier, space, color)
}
