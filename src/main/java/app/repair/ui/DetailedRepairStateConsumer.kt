/*
 * Applies each repair-case state to the detailed repair screen. Loading is hidden first. A ready
 * case then fills the subtitle, the title and the adapter's steps. An error shows a toast, and
 * LoadingState turns the spinner back on.
 */
package app.repair.ui

import app.ui.ToastUtils
import app.ui.state.LoadingState
import app.ui.state.RepairCaseErrorState
import app.ui.state.RepairCaseReadyState
import app.ui.state.RepairCaseState
import de.telnevio.installer.features.service.repair.view.DetailedRepairActivity

internal class DetailedRepairStateConsumer(
    private val activity: DetailedRepairActivity,
) : (RepairCaseState) -> Unit {

    override fun invoke(state: RepairCaseState) {
        // Hiding the spinner before the branch means only LoadingState leaves it visible.
        activity.showLoading(false)
        when (state) {
            is RepairCaseReadyState -> {
                val repairCase = state.case
                activity.binding?.subtitle?.text = repairCase.message
                activity.binding?.titleText?.text =
                    activity.getString(de.telnevio.installer.R.string.of_n_steps, 1, repairCase.steps.size + 1)
                val steps = repairCase.steps
                // The adapter is updated even when the binding is null, because only the text and
                // indicator calls are null-safe.
                activity.adapter.apply {
                    this.steps = steps
                    // The whole list is replaced, so the adapter is told that everything changed.
                    notifyDataSetChanged()
                }
                activity.binding?.pagerIndicator?.invalidate()
            }

            is RepairCaseErrorState -> {
                ToastUtils.showToast(activity, state.message)
            }

            is LoadingState -> {
                activity.showLoading(true)
            }
        }
    }
}
