/*
 * Wraps a no-argument callback as a keyboard action and ignores the KeyboardActionScope it is
 * given.
 */
package app.jalrozo

import androidx.compose.foundation.text.KeyboardActionScope

class OnImeNextAction(
    val callback: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        callback()
    }
}
