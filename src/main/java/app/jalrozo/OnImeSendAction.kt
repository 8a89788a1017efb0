/*
 * Wraps a no-argument callback as a keyboard action and ignores the passed KeyboardActionScope.
 */
package app.jalrozo

import androidx.compose.foundation.text.KeyboardActionScope

class OnImeSendAction(
    val callback: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        callback()
    }
}
