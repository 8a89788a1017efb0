/*
 * Shows the connection error dialog when invoked as a zero-argument function on its receiver, a
 * WebUiFragment. The dialog takes its texts from the view model's config and has a non-cancelable
 * single button. It is shown only while the activity window has focus.
 */
package de.telnevio.apps.android.connect.webui

import androidx.appcompat.app.AlertDialog
import app.ui.dialog.EmptyClickListener
import app.ui.dialog.FragmentDismissListener
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that shows the connection error dialog of a [WebUiFragment].
 */
internal class ConnectionErrorDialogAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Unit {
        val self = receiver as WebUiFragment
        // requireActivity throws when the fragment is detached, so this check guards every later
        // call.
        if (self.isAdded) {
            val builder = AlertDialog.Builder(self.requireActivity())
            with(self.viewModel) {

                val config = this.deviceConnectionConfig

                // If the config is null, the message and button text are null too.
                with(builder
                    .setMessage(config?.connectionError)
                    .setCancelable(false)
                    .setPositiveButton(config?.connectionErrorButtonText, EmptyClickListener())
                    .setOnDismissListener(FragmentDismissListener(self))
                    .create()) {
                    // Without window focus the built dialog is dropped, not shown later.
                    if (self.requireActivity().hasWindowFocus()) {
                        show()
                    }
                }
            }
        }
    }

}
