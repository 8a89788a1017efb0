/*
 * Turns a no-argument callback into a keyboard action and does not use the KeyboardActionScope it
 * receives.
 */
package app.jalrozo

import androidx.compose.foundation.text.KeyboardActionScope

class OnImePreviousAction(
    val callback: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        callback()
    }
}
