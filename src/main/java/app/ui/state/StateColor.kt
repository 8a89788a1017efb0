package app.ui.state

import androidx.compose.ui.graphics.Color

/** The alpha a disabled control's colour is drawn with (Material's disabled content alpha). */
const val DISABLED_ALPHA = 0.38f

/**
 * This colour as a control in the given state shows it: unchanged while enabled, faded to
 * [DISABLED_ALPHA] of its own alpha while [disabled].
 */
fun Color.stateColor(disabled: Boolean): Color =
    if (disabled) copy(alpha = alpha * DISABLED_ALPHA) else this
