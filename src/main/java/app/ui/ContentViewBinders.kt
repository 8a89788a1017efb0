package app.ui

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.root.RootViewProvider

/**
 * Lets a screen's root view draw edge to edge: the system bars' (or, when shown, the keyboard's)
 * insets become the root's top and bottom padding, and are consumed there.
 */
object ContentViewBinder {
    fun bind(binding: RootViewProvider) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            val bottom = if (ime.bottom > 0) ime.bottom else bars.bottom
            view.setPadding(view.paddingLeft, bars.top, view.paddingRight, bottom)
            WindowInsetsCompat.CONSUMED
        }
    }
}
