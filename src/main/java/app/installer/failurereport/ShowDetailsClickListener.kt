/*
 * On a tap, starts the error detail activity with the log item's product id and its log id as an
 * integer error id.
 */
package app.installer.failurereport

import android.content.Intent
import android.view.View
import app.dispatch2.LogItemUiEntity
import de.telnevio.installer.features.failure_report.view.FailureReportActivity
import de.telnevio.installer.features.service.failure.view.DetailedErrorActivity

/** Opens the troubleshooting of the log's error for the device's product (the extras DetailedErrorActivity reads). */
class ShowDetailsClickListener(
    private val activity: FailureReportActivity,
    private val item: LogItemUiEntity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A log id that is not a whole number, such as "E12", is sent as -1 instead of failing the
        // tap.
        activity.startActivity(
            Intent(activity, DetailedErrorActivity::class.java)
                .putExtra("product_id", item.productId)
                .putExtra("error_id", item.logId.toIntOrNull() ?: -1),
        )
    }
}
