/*
 * Adapts a no-argument callback to a keyboard action and discards the KeyboardActionScope
 * argument.
 */
package app.jalrozo

import androidx.compose.foundation.text.KeyboardActionScope

class OnImeGoAction(
    val callback: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        callback()
    }
}
