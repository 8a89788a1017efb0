package app.deviceinfo

import app.ui.root.RootViewProvider
import setup.setUpViewBinding

/** An edge-to-edge screen's binding: keeps its content clear of the system bars. */
fun RootViewProvider.bind() = setUpViewBinding(this)
