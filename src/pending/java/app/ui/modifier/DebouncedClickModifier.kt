/*
 * Builds a modifier whose click runs a DebouncedClickAction sharing two remembered states, a
 * last-click time and a click count, both starting at zero. Those states and the interaction
 * source are created once at this call site and survive recompositions; only the action is
 * rebuilt, when onClick or the constant inputs change. The modifier, remembered source and action
 * then go to ClickableKt.b.
 */
package app.ui.modifier

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.foundation.ClickableKt
import androidx.compose.runtime.ActualAndroid_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource as i_2
import events2.j
import androidx.compose.runtime.MutableIntState as S_2
import androidx.compose.runtime.MutableLongState as T_2

class DebouncedClickModifier(
    private val onClick: () -> Unit
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        composer.startReplaceGroup(-590912585)
        composer.startReplaceGroup(-1068577237)
        var rememberedTime = composer.rememberedValue()
        val empty = Composer.Empty
        // These slots are filled only when Empty, so the stored time persists for the life of this
        // call site in the composition.
        if (rememberedTime === empty) {
            ActualAndroid_androidKt.a
            rememberedTime = ParcelableSnapshotMutableLongState(0L)
            composer.updateRememberedValue(rememberedTime)
        }
        val lastClickTime = rememberedTime as T_2
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1068575319)
        var rememberedCount = composer.rememberedValue()
        if (rememberedCount === empty) {
            rememberedCount = mutableIntStateOf(0)
            composer.updateRememberedValue(rememberedCount)
        }
        val clickCount = rememberedCount as S_2
        composer.endReplaceGroup()
        // The interaction source sits in its own nested pair of groups; the ends must close the
        // inner group before the outer one.
        composer.startReplaceGroup(-1068572796)
        composer.startReplaceGroup(-1068572145)
        var rememberedSource = composer.rememberedValue()
        if (rememberedSource === empty) {
            rememberedSource = j()
            composer.updateRememberedValue(rememberedSource)
        }
        val interactionSource = rememberedSource as i_2
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1068569326)
        // 500L and 5 never change, so only onClick can trigger a rebuild after the first
        // composition; or instead of || keeps all three changed calls running each time, as the
        // composer expects.
        val inputsChanged = composer.changed(500L) or composer.changed(5) or composer.changed(onClick)
        var rememberedClick = composer.rememberedValue()
        if (inputsChanged || rememberedClick === empty) {
            // Each rebuild gets the same lastClickTime and clickCount objects, so the time and
            // count carry over when onClick changes.
            rememberedClick = DebouncedClickAction(onClick, lastClickTime, clickCount)
            composer.updateRememberedValue(rememberedClick)
        }
        val clickable = rememberedClick as () -> Unit
        composer.endReplaceGroup()
        val result = ClickableKt.b(
            modifier,
            interactionSource,
            null,
            false,
            null,
            clickable,
            28
        )
        // Closes the outermost group opened at the start of invoke.
        composer.endReplaceGroup()
        return result
    }
}
