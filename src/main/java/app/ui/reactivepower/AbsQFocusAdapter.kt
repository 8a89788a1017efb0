package app.ui.reactivepower

import androidx.compose.ui.focus.FocusState
import focus.FocusValidator

// Forwards the focus state of the input field to the callback.
class AbsQFocusAdapter(@JvmField val callback: (Boolean) -> Unit) :
    Function1<FocusState, Unit> {
    /**
     * Reduces the full focus state to a single focused flag for the callback.
     */
    override fun invoke(state: FocusState) =
        callback(FocusValidator.check(state))
}
