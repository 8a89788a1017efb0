package repair

import androidx.core.view.isVisible
import app.ui.ToastUtils
import app.ui.state.GuidelinesErrorState
import app.ui.state.GuidelinesLoadingState
import app.ui.state.GuidelinesReadyState
import app.ui.state.GuidelinesState
import de.telnevio.installer.features.service.repair.view.RepairActivity

/**
 * The repair cases of the chosen product on the repair screen ([type] 0, the only one it serves):
 * the list, or the empty hint when the product has none; a failure as a message; the loading
 * dialog while they load.
 */
class RepairDataHandler(
    private val owner: RepairActivity,
    private val type: Int
) : (GuidelinesState) -> Unit {

    override fun invoke(data: GuidelinesState) {
        // Hide the spinner first so that only the loading state turns it back on.
        owner.showLoading(false)
        when (data) {
            is GuidelinesReadyState -> {
                val guidelines = data.guidelines
                owner.binding?.listView?.isVisible = guidelines.repairCases.isNotEmpty()
                owner.binding?.emptyView?.isVisible = guidelines.repairCases.isEmpty()
                // The whole list is replaced, so notifyDataSetChanged rebinds every row.
                owner.adapter.repairCases = guidelines.repairCases
                owner.adapter.notifyDataSetChanged()
            }

            is GuidelinesLoadingState -> owner.showLoading(true)
            is GuidelinesErrorState -> ToastUtils.showToast(owner, data.message)
        }
    }
}
