package de.telnevio.installer.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import de.telnevio.installer.R

/** Alerts the customer creation shows. */
object AlertDialogHelper {
    /** The consumption step needs the planning settings (profiles, tariffs), and there are none. */
    fun showNoConsumptionDataAlertDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.general_hint)
            .setMessage(R.string.sales_and_support_no_consumption_settings)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
