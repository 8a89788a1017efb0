package app.ui.modifier

import V4.q1_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.runtime.ActualAndroid_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.ui.Modifier
import events2.i_2
import events2.j
import runtime.slots.S_2
import runtime.slots.T_2

class DebouncedClickModifier(
    private val onClick: () -> Unit
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        composer.J(-590912585)
        composer.J(-1068577237)
        var rememberedTime = composer.f()
        val empty = Composer.a_2.a
        if (rememberedTime === empty) {
            // Last-click time starts at zero, so the first click is always outside any previous
            // window.
            ActualAndroid_androidKt.a
            rememberedTime = ParcelableSnapshotMutableLongState(0L)
            composer.B(rememberedTime)
        }
        val lastClickTime = rememberedTime as T_2
        composer.A()
        composer.J(-1068575319)
        var rememberedCount = composer.f()
        if (rememberedCount === empty) {
            rememberedCount = q1_2.a(0)
            composer.B(rememberedCount)
        }
        val clickCount = rememberedCount as S_2
        composer.A()
        composer.J(-1068572796)
        composer.J(-1068572145)
        var rememberedSource = composer.f()
        if (rememberedSource === empty) {
            rememberedSource = j()
            composer.B(rememberedSource)
        }
        val interactionSource = rememberedSource as i_2
        // Two groups were opened for the interaction source, so two closes are needed here.
        composer.A()
        composer.A()
        composer.J(-1068569326)
        // The action is recreated when the 500 ms window, the limit of 5 or the callback change;
        // time and count state persist across that.
        val inputsChanged = composer.i(500L) or composer.h(5) or composer.I(onClick)
        var rememberedClick = composer.f()
        if (inputsChanged || rememberedClick === empty) {
            rememberedClick = DebouncedClickAction(onClick, lastClickTime, clickCount)
            composer.B(rememberedClick)
        }
        val clickable = rememberedClick as () -> Unit
        composer.A()
        // Clicks go through the debounced action with no indication, so presses show no ripple.
        val result = ClickableKt.b(
            modifier,
            interactionSource,
            null,
            false,
            null,
            clickable,
            28
        )
        composer.A()
        return result
    }
}
