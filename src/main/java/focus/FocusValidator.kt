package focus

import androidx.compose.ui.focus.FocusState

/** Reads a field's focus state. */
object FocusValidator {
    /** Whether the field has the focus. */
    fun check(state: FocusState): Boolean = state.isFocused
}
