/*
 * Keyboard action callback that clears focus without forcing it (clearFocus(false)) and ignores
 * the action scope.
 */
package wifi.password.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/**
 * HideKeyboard Handler
 */
public class HideKeyboardAction(val focusManager: FocusManager,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus(false)
    }

}
