/*
 * A modifier function that reads a composition local value and, together with the label, builds a
 * BrowserLinkClick, then passes the modifier, interaction source, indication and that click action
 * to ClickableKt.a. The action is remembered, so recompositions reuse it until the local value or
 * the label changes.
 */
package app.ui.modifier

import androidx.compose.foundation.ClickableKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.foundation.Indication as v_2
import androidx.compose.foundation.interaction.MutableInteractionSource as i_2
import app.clip.L0_2

class ClickableModifier(
    private val interactionSource: i_2,
    private val indication: v_2?,
    private val label: String
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        composer.startReplaceGroup(-200882841)
        // The consumed value may be null, and a null is passed on to the click action as is.
        val localContext = composer.consume<L0_2?>(CompositionLocalsKt.p)
        composer.startReplaceGroup(-232963620)
        // changedInstance compares by identity and changed by equality; the non-short-circuit or
        // runs both checks every time, keeping the composer's slot sequence the same on every
        // recomposition.
        val onClick = composer.changedInstance(localContext) or composer.changed(label)
        var result = composer.rememberedValue()
        if (onClick || result === Composer.Empty) {
            result = BrowserLinkClick(localContext, label)
            composer.updateRememberedValue(result)
        }
        val clickable = result as () -> Unit
        composer.endReplaceGroup()
        val result1 = ClickableKt.a(
            modifier,
            interactionSource,
            indication,
            true,
            null,
            null,
            clickable
        )
        // This closes the outer group opened at the start; every start must meet its end in this
        // order.
        composer.endReplaceGroup()
        return result1
    }
}
