/*
 * Draws a full-screen translucent overlay with a centred spinner that blocks touches and, when
 * enabled, back presses until it leaves composition. The caller's modifier is appended after the
 * fill, background and click handling, so it can change size or add behaviour but cannot remove
 * the touch blocking.
 */
package ui.progress

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import app.ui.theme.AppTheme

@Composable
fun ClickableProgressIndicator(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    primaryColor: Color = AppTheme.colors.overlayColor.copy(alpha = 0.5f),
    progressColor: Color = AppTheme.colors.indicatorColor
) {
    // Swallow back presses while the overlay is shown (skipped in previews)
    if (!LocalView.current.isInEditMode) {
        // The empty onBack consumes the back press so it never reaches the activity. When enabled
        // is false, back works as usual, but taps stay blocked because the clickable ignores
        // enabled.
        BackHandler(enabled = enabled, onBack = {})
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = primaryColor,
                shape = RectangleShape
            )
            // Consume clicks so the content underneath can't be touched
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {

            }
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // Centred by its own align modifier, which overrides the box's TopStart content alignment.
        CircularProgressIndicator(
            modifier = Modifier
                .size(AppTheme.dimensions.hugeSpacing)
                .align(Alignment.Center),
            color = progressColor
        )
    }
}
