/*
 * Opens the dialer prefilled with the support number from the activity's string resources.
 */
package app.installer.failurereport

import android.content.Intent
import android.net.Uri
import android.view.View
import de.telnevio.installer.R
import de.telnevio.installer.features.failure_report.view.FailureReportActivity

/** Opens the phone's dialer with the support number. */
class CallSupportClickListener(private val activity: FailureReportActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val number = activity.getString(R.string.failure_report_support_phone)
        // ACTION_DIAL only fills in the number; the user places the call, so no call permission is
        // needed.
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}
