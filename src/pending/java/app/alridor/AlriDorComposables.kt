package app.alridor

import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.ui.theme.LocalDimensions
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.Header
import h0.D_2
import installer.ui.SystemManagerBadge

object AlriDorComposables {
    /**
     * Fixed lambda key; changing it breaks the identity Compose uses to reuse this group across
     * recompositions.
     */
    val headerLambda: ComposableLambda = composableLambdaInstance(831486300, false) { _: i0.b_2, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Header(null, composer, 0)
        }
    }

    val contentLambda: ComposableLambda = composableLambdaInstance(-1705534543, false) { _: i0.b_2, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Spacing comes from the theme's LocalDimensions, so padding follows whatever
            // dimensions are provided higher up.
            D_2.a(composer, i_2.c(modifier, composer.consume(LocalDimensions).defaultSpacing(composer)))
        }
    }

    val placeholderLambda: ComposableLambda = composableLambdaInstance(1600195734, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SystemManagerBadge(null, composer, 0)
        }
    }

}
