/*
 * Adapts a no-argument callback to a keyboard action and ignores the KeyboardActionScope it
 * receives.
 */
package app.jalrozo

import androidx.compose.foundation.text.KeyboardActionScope

class OnImeDoneAction(
    val callback: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        callback()
    }
}
