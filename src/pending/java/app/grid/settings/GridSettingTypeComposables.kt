/*
 * Holds three prebuilt composable lambdas: two fill lazy list item slots and one fills a sheet
 * with no scope. Each one tests its changed bitmask and the composer's skipping flag. When its
 * inputs are unchanged, it jumps to the end of its group and keeps what it emitted before.
 */
package app.grid.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import app.ui.layout.BoxWithModifier
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype.GridSettingTypeHeader
import androidx.compose.foundation.lazy.LazyItemScope
import installer.ui.SystemManagerBadge
import androidx.compose.foundation.layout.height

object GridSettingTypeComposables {
    /**
     * When neither changed bit 0x01 is set nor the composer must run, the header is skipped and
     * reused.
     */
    val itemLambda = ComposableLambdaImpl(-303480964, false) { it: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            GridSettingTypeHeader(null, composer, 0)
        }
    }

    /**
     * Builds a spacer item whose height is the theme's corner radius.
     */
    val itemSpacerLambda =
        ComposableLambdaImpl(616763763, false) { it: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Reads the dimensions local so this lambda recomposes when it changes.
                composer.consume(AppTheme.dimensionsLocal)
                // The box height follows the current Dimensions value, so spacing changes with the
                // theme.
                BoxWithModifier(
                    composer,
                    Modifier.height(
                        Dimensions.getCornerRadius(composer)
                    )
                )
            }
        }

    /**
     * Has no scope parameter, so only the low bits 0x3 of changed are tested; a value of 0x2 while
     * the composer is skipping reuses the earlier badge.
     */
    val sheetContentLambda =
        ComposableLambdaImpl(2013312261, false) { composer: Composer, changed: Int ->
            if ((changed and 0x3) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                SystemManagerBadge.showBadge(null, composer, 0)
            }
        }
}
