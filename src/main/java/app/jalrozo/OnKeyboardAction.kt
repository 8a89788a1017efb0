/*
 * Adapts a no-argument callback to a keyboard action and does not read the KeyboardActionScope.
 */
package app.jalrozo

import androidx.compose.foundation.text.KeyboardActionScope

class OnKeyboardAction(
    val callback: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        callback()
    }
}
