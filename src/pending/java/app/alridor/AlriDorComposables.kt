/*
 * Defines three composable lambdas with fixed keys. Two take a lazy item scope and act as list
 * items: one draws a header, and one draws a vertical spacer sized from theme dimensions. The
 * third takes no scope and draws a badge. Each one skips its body when the changed bits say
 * nothing changed and Compose allows skipping.
 */
package app.alridor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.ui.theme.LocalDimensions
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.Header
import androidx.compose.foundation.layout.height
import installer.ui.SystemManagerBadge

object AlriDorComposables {
    /**
     * Fixed lambda key; changing it breaks the identity Compose uses to reuse this group across
     * recompositions.
     */
    val headerLambda: ComposableLambda = composableLambdaInstance(831486300, false) { _: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Example: changed = 16 masks to 16, so the group is skipped when skipping is allowed.
            // changed = 17 masks to 17, so the header is composed.
            composer.skipToGroupEnd()
        } else {
            Header(null, composer, 0)
        }
    }

    val contentLambda: ComposableLambda = composableLambdaInstance(-1705534543, false) { _: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Spacing comes from the theme's LocalDimensions, so padding follows whatever
            // dimensions are provided higher up.
            androidx.compose.foundation.layout.Spacer(modifier.height(composer.consume(LocalDimensions).defaultSpacing(composer)))
        }
    }

    val placeholderLambda: ComposableLambda = composableLambdaInstance(1600195734, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            // Only the low two bits matter here. changed = 2 skips when allowed, while 3 or 0
            // falls through and draws the badge.
            composer.skipToGroupEnd()
        } else {
            SystemManagerBadge(null, composer, 0)
        }
    }

}
