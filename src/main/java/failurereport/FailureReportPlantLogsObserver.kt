/*
 * Renders the plant log state on the failure report screen. Loading shows the loading indicator,
 * success replaces the adapter's items with the sorted logs, and error shows the message as a
 * toast. Both finished states hide the loading indicator and stop the pull-to-refresh spinner.
 */
package failurereport

import android.view.View
import app.ui.ToastUtils
import de.telnevio.installer.features.failure_report.view.FailureReportActivity
import state.GarreLixError
import state.GarreLixLoading
import state.GarreLixState
import state.GarreLixSuccess

/** Shows the plants' logs in the list (errors first, newest first, as LogItemUiEntity orders them). */
class FailureReportPlantLogsObserver(private val activity: FailureReportActivity) : (GarreLixState) -> Unit {
    override fun invoke(state: GarreLixState) {
        val binding = activity.binding
        when (state) {
            is GarreLixLoading -> activity.showLoading(true)
            is GarreLixSuccess -> {
                activity.showLoading(false)
                binding?.swipeRefreshLayout?.isRefreshing = false
                // Cleared first so that a refresh replaces the list instead of appending to it.
                activity.adapter.items.clear()
                activity.adapter.items.addAll(state.logs.sorted())
                activity.adapter.notifyDataSetChanged()
            }
            is GarreLixError -> {
                activity.showLoading(false)
                binding?.swipeRefreshLayout?.isRefreshing = false
                ToastUtils.showToast(activity, state.message)
            }
        }
    }
}
