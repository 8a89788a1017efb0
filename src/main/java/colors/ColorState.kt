package colors

import androidx.compose.ui.graphics.Color
import app.ui.state.DISABLED_ALPHA

/** The colour a control shows in its state: [color] while enabled, [disabledColor] while [disabled]. */
fun colorForState(color: Color, disabled: Boolean, disabledColor: Color): Color =
    if (disabled) disabledColor else color

/** The disabled variant of a control colour: the same colour faded to [DISABLED_ALPHA] of its alpha. */
fun disabledColorOf(color: Color): Color = color.copy(alpha = color.alpha * DISABLED_ALPHA)
