/*
 * Composable lambda for an interaction card: a full-width body-styled text from a string resource,
 * a spacer one content padding tall, then an illustration chosen from the selftest state.
 */
package selftest.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.donut.ThemedText as SmaText
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import app.ui.theme.ThemeTextStyles
import de.telnevio.installer.features.device_installation_universe.screen.selftest.ContentIllustration
import layout.BoxWithModifier
import layout.TreeViewScope
import resources.StringResources
import selftest.state.SelftestUiState
import androidx.compose.foundation.layout.height

class InteractionCardContent(val selectionState: SelftestUiState) : (TreeViewScope, Composer, Int) -> Unit {
    override fun invoke(
        interactionCardScope: TreeViewScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer allows skipping.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val text = StringResources.stringResource(2132018223, composer)
        val style = (composer.consume(AppTheme.LocalTextStyles) as ThemeTextStyles).styleBodyPrimary(composer)
        val modifier = Modifier
        // This full-width modifier is shared by the text and the illustration, so both span the
        // card.
        val modifier2 = androidx.compose.ui.Modifier.fillMaxWidth()
        SmaText(text, style, modifier2, false, false, 0, 0L, 0L, null, 0L, null, 0L, 0, null, composer, 0x180, 0, 32760)
        // The spacer height is read from the theme's content padding, so it follows the current
        // dimensions.
        BoxWithModifier(composer, modifier.height((composer.consume(AppTheme.LocalDimensions) as Dimensions).contentPadding(composer)))
        // The illustration receives the selectionState given at construction, not a state read
        // during composition.
        ContentIllustration(
            selectionState,
            modifier2,
            composer, 48
        )
    }
}
