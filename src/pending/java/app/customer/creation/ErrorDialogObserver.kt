/*
 * Shows an alert dialog with a fixed title and message on every emitted value. The positive button
 * has no listener, so it only dismisses the dialog.
 */
package app.customer.creation

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

class ErrorDialogObserver(val fragment: RoofDetailFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val context = fragment.requireContext()
        AlertDialog.Builder(context)
            .setTitle(context.getString(2132017723))
            .setMessage(context.getString(2132017722))
            .setPositiveButton(2132017343, null)
            .show()
    }
}
