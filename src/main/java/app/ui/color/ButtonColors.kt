package app.ui.color

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.state.stateColor

/** The colour rules of the app's buttons and chips (app.donut's SmaButton/Chip). */
object ButtonColors {
    /** [color], or its disabled form while [disabled]; a change of either animates. */
    @Composable
    fun animate(color: Color, disabled: Boolean): Color =
        animateColorAsState(color.stateColor(disabled), label = "buttonColor").value

    /** The [pressed] colour while [selected] (pressed or checked), else [normal]. */
    fun pick(normal: Color, selected: Boolean, pressed: Color): Color = if (selected) pressed else normal

    /** The disabled form of [color]. */
    fun disabledColor(color: Color): Color = color.stateColor(true)
}
