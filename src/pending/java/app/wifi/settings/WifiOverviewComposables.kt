/*
 * Holds one lazy list item that renders a box whose height is the theme's large spacing.
 */
package app.wifi.settings

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import layout.BoxWithModifier

object WifiOverviewComposables {
    val composableLambda = ComposableLambdaImpl(1066383123, false) { item: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The dimensions composition local is read before the spacing getter uses it.
            composer.consume(AppTheme.dimensionsLocal)
            BoxWithModifier.render(
                composer,
                Modifier.height(Dimensions.getLargeSpacing(composer))
            )
        }
    }
}
