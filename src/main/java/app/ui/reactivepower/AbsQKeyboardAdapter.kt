package app.ui.reactivepower

import androidx.compose.foundation.text.KeyboardActionScope

// Runs the callback when the keyboard action is triggered.
class AbsQKeyboardAdapter(@JvmField val callback: () -> Unit) :
    Function1<KeyboardActionScope, Unit> {
    /**
     * Ignores the action scope, so the callback gets no access to the default action.
     */
    override fun invoke(scope: KeyboardActionScope) = callback()
}
