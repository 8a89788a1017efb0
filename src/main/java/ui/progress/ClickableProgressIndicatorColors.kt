@file:JvmName("ClickableProgressIndicator")

package ui.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppTheme

/**
 * The same overlay for callers that hold the colours as packed values (`Color.value`, as the theme's
 * palettes give them); a progress colour of 0 is the theme's indicator colour.
 */
@Composable
fun ClickableProgressIndicator(modifier: Modifier, enabled: Boolean, primaryColor: Long, progressColor: Long = 0L) =
    ClickableProgressIndicator(
        modifier,
        enabled,
        Color(primaryColor.toULong()),
        if (progressColor == 0L) AppTheme.colors.indicatorColor else Color(progressColor.toULong()),
    )
