/*
 * Adapts a no-argument callback to a keyboard action and leaves the KeyboardActionScope unused.
 */
package app.jalrozo

import androidx.compose.foundation.text.KeyboardActionScope

class OnImeSearchAction(
    val callback: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        callback()
    }
}
