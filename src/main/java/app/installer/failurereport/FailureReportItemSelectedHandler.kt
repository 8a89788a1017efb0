/*
 * Forwards a selected log item to the activity's view model so that it loads that item's device
 * data.
 */
package app.installer.failurereport

import de.telnevio.installer.features.failure_report.view.FailureReportActivity
import app.dispatch2.LogItemUiEntity

class FailureReportItemSelectedHandler(private val activity: FailureReportActivity) :
    (LogItemUiEntity) -> Unit {
    override fun invoke(item: LogItemUiEntity) {
        this.activity.viewModel.onGetDeviceData(item)
    }
}
