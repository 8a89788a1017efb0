package app.ui.reactivepower

import androidx.compose.foundation.text.KeyboardActionScope

// Runs the callback when the keyboard action is triggered.
class ConstCosPhiKeyboardAdapter(@JvmField val callback: () -> Unit) :
    Function1<KeyboardActionScope, Unit> {
    /**
     * Pressing Done on the keyboard runs the continue callback directly.
     */
    override fun invoke(scope: KeyboardActionScope) = callback()
}
