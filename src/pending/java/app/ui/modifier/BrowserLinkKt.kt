/*
 * Makes this modifier clickable for a link label: it keeps one interaction source per call site,
 * reads the current indication, and hands both with the label to ClickableModifier, which is
 * applied as a composed modifier.
 */
package app.ui.modifier

import androidx.compose.foundation.IndicationKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.foundation.Indication as v_2
import androidx.compose.foundation.interaction.MutableInteractionSource as i_2
import events2.j

fun Modifier.browserLink(
    label: String,
    composer: Composer
): Modifier {
    composer.startReplaceGroup(1416816543)
    composer.startReplaceGroup(1579760265)
    // The interaction source is remembered once per composition position and never recreated on
    // recomposition.
    var rememberedValue = composer.rememberedValue()
    if (rememberedValue == Composer.Empty) {
        rememberedValue = j()
        composer.updateRememberedValue(rememberedValue)
    }
    val interactionSource = rememberedValue as i_2
    composer.endReplaceGroup()
    // The indication may be null and is passed on unchanged.
    val indication =
        composer.consume<v_2?>(IndicationKt.a) as v_2?
    val result = ComposedModifierKt.a(
        this,
        InspectableValueKt.a,
        ClickableModifier(interactionSource, indication, label)
    )
    // Closes the outer group opened first, after the inner remember group has closed, so the
    // groups nest in order.
    composer.endReplaceGroup()
    return result
}
