package app.ui

import app.ui.root.a_2
import app.view.W_2

/**
 * Make the content view behind system bars by applying the insets to the root view.
 */
fun a_2.applyEdgeToEdgeInsets() {
    // Passes consumeInsets = true, so the listener returns s0_2.b instead of the incoming insets.
    W_2.d_2.l(root, InsetsPaddingListener(consumeInsets = true))
}
