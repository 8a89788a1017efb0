package failurereport

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.telnevio.installer.features.failure_report.view.FailureReportActivity

/** Pulling the list reloads the logs for the plants the search field names. */
class FailureReportRefreshListener(private val activity: FailureReportActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.viewModel.onGetPlants(activity.binding?.edtReportText?.text?.toString())
    }
}
