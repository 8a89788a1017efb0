/*
 * Composable body for one list index: it takes pairs[i], pads the row at the top by the theme's
 * item spacing, and draws the pair's second element through AlriDorRow.content. The row's change
 * handler is remembered by the composer and is rebuilt only when the callbacks instance or the
 * pair's first element changes, so the handler keeps its identity across recompositions.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import model.AlriDorItem
import scope.ModifierScope
import app.ui.theme.Dimensions as ComposeDimens
import theme.LocalConfiguration

class AlriDorDataContentItems4(
    @JvmField val pairs: List<Pair<String, AlriDorItem>>,
    @JvmField val callbacks: AlriDorDataListener
) : Lambda<Unit>(4), (ModifierScope, Int, Composer, Int) -> Unit {

    override fun invoke(modifierScope: ModifierScope, i: Int, composer: Composer, i2: Int) {
        var i3: Int
        // When the bits of mask 6 are clear in i2, the scope is checked for a change here;
        // otherwise i2 is kept as given.
        if ((i2 and 6) == 0) {
            i3 = i2 or (if (composer.changed(modifierScope)) 4 else 2)
        } else {
            i3 = i2
        }
        // For example, i2 = 128 with nothing changed gives i3 = 128 | 2 | 16 = 146, which passes
        // the skip test below, while i2 = 0 gives 18 and never skips.
        if ((i2 and 48) == 0) {
            i3 = i3 or (if (composer.changed(i)) 32 else 16)
        }
        // Nothing relevant changed and the composer allows skipping this item
        if ((i3 and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // i must be a valid index into pairs, or this lookup throws.
        val pair = pairs[i]
        composer.startReplaceableGroup(-966274106)
        val (component1, component2) = pair
        composer.consume(LocalConfiguration.localDimens)
        val padding = ModifierScope.applyItemModifier(
            modifierScope,
            Modifier.padding(top = ComposeDimens.itemSpacing(composer))
        )
        composer.startReplaceableGroup(1631404166)
        val alriDorDataListener = callbacks
        val changed = composer.changedInstance(alriDorDataListener) or composer.changed(component1)
        var rememberedValue = composer.rememberedValue()
        // Composer.Empty means no handler has been stored in this slot yet, as on first
        // composition.
        if (changed || rememberedValue === Composer.Empty) {
            rememberedValue = AlriDorItemChangeHandler(alriDorDataListener, component1)
            composer.updateRememberedValue(rememberedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val onChange = rememberedValue as (Any?) -> Unit
        composer.endReplaceableGroup()
        AlriDorRow.content(component2, onChange, padding, composer, 0)
        composer.endReplaceableGroup()
    }
}
