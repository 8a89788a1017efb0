package ralrolio

import androidx.compose.foundation.text.KeyboardActions

/**
 * Creates a [KeyboardActions] callback that runs [block] on every keyboard action.
 *
 * @param block An action to perform.
 */
private fun keyboardActionsOf(block: () -> Unit): KeyboardActions {
    // The single lambda becomes the done-style handler, so every IME action runs the same block.
    return KeyboardActions {
        block()
    }
}
