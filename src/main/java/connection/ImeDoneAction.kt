/*
 * Clears focus without forcing it, then runs the done callback, for use as a keyboard action.
 */
package connection

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class ImeDoneAction(
    private val focusManager: FocusManager,
    private val onDone: () -> Unit
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus(force = false)
        onDone()
    }
}
