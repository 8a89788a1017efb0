/*
 * Supplies the completion screen's composable lambdas for its callers to use. One lambda swaps the
 * animated body according to the ContentState it receives. The other draws the card's fixed
 * content. Neither holds state: every size, colour, icon and string is read from the theme
 * composition locals and resources each time it composes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.completion

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.R
import app.donut.PainterIcon
import app.donut.ThemedText as SmaText
import app.ui.theme.LocalColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalIcons
import app.ui.theme.LocalTypography

/**
 * Both lambdas are properties of a singleton object, so each is created once and every caller
 * receives the same instance.
 */
object CompletionComposables {

    /**
     * Picks the body for each ContentState; Empty renders nothing, so the animated container shows
     * blank space rather than a placeholder.
     */
    val animatedContentLambda: @Composable AnimatedContentScope.(ContentState) -> Unit = { contentState ->
        when (contentState) {
            is ContentState.Data -> PowerSummary(
                contentState,
            )

            is ContentState.Loading -> LoadingIndicator()

            is ContentState.Empty -> {}
        }
    }

    /**
     * Fixed card content: a close icon centred over a title and a wish text, all padded by the
     * theme's large padding.
     */
    val cardLambda: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(LocalDimensions.current.largePadding),
        ) {
            // The icon can be centred on its own because the inner Column's scope provides align,
            // even though the title and wish text fill the full width.
            PainterIcon(
                modifier = Modifier.size(IconSize).align(Alignment.CenterHorizontally),
                painter = LocalIcons.current.iconClose(),
                tint = LocalColors.current.iconColor,
            )
            // The large top padding matches the card's outer padding and separates the title from
            // the icon above it.
            SmaText(
                modifier = Modifier.fillMaxWidth().padding(top = LocalDimensions.current.largePadding),
                text = stringResource(id = R.string.completion_screen_plant_coupling_granted_title),
                style = LocalTypography.current.styleCaptionWithIcon,
                color = LocalColors.current.titleTextColor,
            )
            // The tiny top padding keeps the wish text visually grouped with the title, unlike the
            // wider gap above the title.
            SmaText(
                modifier = Modifier.fillMaxWidth().padding(top = LocalDimensions.current.tinyPadding),
                text = stringResource(id = R.string.completion_screen_plant_coupling_wish),
                style = LocalTypography.current.styleBodyPrimary,
                color = LocalColors.current.bodyTextColor,
            )
        }
    }
}
