package app.ui

import app.ui.root.RootViewProvider
import setup.setUpViewBinding

/** Prepares an edge-to-edge screen's binding before it becomes the content view: its root keeps clear of the system bars. */
object ContentViewBinder {
    fun bind(binding: RootViewProvider?) { if (binding != null) setUpViewBinding(binding) }
}
