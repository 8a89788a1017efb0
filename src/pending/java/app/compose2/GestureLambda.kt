package app.compose2

import androidx.compose.foundation.gestures.AnchoredDraggableState as a_2
import app.events.GridOptionItem
import math.AlphaUtils
import units.ColorUtils
import units.ColorValue

/*
    Shared lambda body selected by [kind]: kind 0 builds a vertical offset from the captured
    gesture state (0 while that value is NaN); any other kind tells whether an item's option id
    differs from the captured id, which is always the case when no id was captured.
 */
class GestureLambda(
    private val captured: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> ColorValue(
            ColorUtils.pack(0, (captured as a_2).j.i().let {
                // A NaN value maps to 0 instead of going through the alpha conversion, so the
                // packed color never carries a NaN-derived component.
                if (it.isNaN()) 0 else AlphaUtils.toAlpha(it)
            }
        ))
        else -> {
            val optionId = (p1 as GridOptionItem).option.id
            // A missing captured id means no item can match, so every item counts as differing.
            val id = captured as String?
            if (id == null) true else optionId != id
        }
    }
}
