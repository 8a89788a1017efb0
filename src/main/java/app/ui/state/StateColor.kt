package app.ui.state

import androidx.compose.ui.graphics.Color

/** The colour for a disabled element: this colour faded; unchanged when [disabled] is false. */
fun Color.stateColor(disabled: Boolean): Color = if (disabled) copy(alpha = alpha * 0.38f) else this
