/*
 * Clears the current focus when the keyboard action fires, which also hides the keyboard.
 */
package app.systemsize

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/** Keyboard action that clears the focus. */
class SystemSizeCloseAction(private val sheet: FocusManager) :
    Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        // force = true clears focus even where a focus target has captured it. The scope argument
        // is not used.
        sheet.clearFocus(force = true)
    }
}
