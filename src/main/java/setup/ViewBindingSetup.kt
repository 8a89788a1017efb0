package setup

import androidx.core.view.ViewCompat
import app.ui.root.RootViewProvider
import app.ui.InsetsPaddingListener

/** An edge-to-edge screen's binding: its root keeps its content clear of the system bars and of the keyboard. */
fun setUpViewBinding(binding: RootViewProvider) {
    ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsPaddingListener(true))
}
