/*
 * Supplies content for an animated-visibility block: a single caption in the theme's error color,
 * padded at the start and top. Its text comes from the accessibility_legal_check_required string
 * resource.
 */
package installer.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.donut.ThemedText as SmaText
import app.ui.theme.AppTheme

object AnimatedErrorLambdas {
    /**
     * The AnimatedVisibilityScope receiver lets this value be passed directly as
     * AnimatedVisibility content. The test tag lets UI tests locate the error text.
     */
    val AnimatedErrorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        val modifier =
            Modifier.padding(
                start = AppTheme.dimensionsLocal.current.mediumPadding,
                top = AppTheme.dimensionsLocal.current.tinySpacing
            ).testTag("sma_required_checkbox.error_text")
        val accessibilityText = stringResource(R.string.accessibility_legal_check_required)
        SmaText(
            text = accessibilityText,
            style = AppTheme.textStylesLocal.current.styleCaptionMuted,
            color = AppTheme.appColorsLocal.current.error,
            modifier = modifier
        )
    }
}
