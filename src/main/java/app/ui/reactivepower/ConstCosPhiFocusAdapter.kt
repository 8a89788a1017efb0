package app.ui.reactivepower

import androidx.compose.ui.focus.FocusState
import focus.FocusValidator

// Forwards the focus state of the input field to the callback.
class ConstCosPhiFocusAdapter(
    @JvmField val callback: (Boolean) -> Unit
) : Function1<FocusState, Unit> {
    /**
     * Passes only whether the field has focus, not the full focus state.
     */
    override fun invoke(focusState: FocusState) =
        callback(FocusValidator.check(focusState))
}
