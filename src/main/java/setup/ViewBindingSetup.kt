package setup

import androidx.core.view.ViewCompat
import app.ui.root.RootViewProvider
import insets.InsetsListener

/** An edge-to-edge screen's binding: its root keeps its content clear of the system bars. */
fun setUpViewBinding(binding: RootViewProvider) {
    ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(true))
}
