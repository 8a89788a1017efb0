package app.ui

import app.ui.root.RootViewProvider as a_2
import androidx.core.view.ViewCompat

/**
 * Make the content view behind system bars by applying the insets to the root view.
 */
fun a_2.applyEdgeToEdgeInsets() {
    // Passes consumeInsets = true, so the listener returns s0_2.b instead of the incoming insets.
    ViewCompat.setOnApplyWindowInsetsListener(root, InsetsPaddingListener(consumeInsets = true))
}
