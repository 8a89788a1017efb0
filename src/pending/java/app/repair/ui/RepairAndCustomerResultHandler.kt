/*
 * One handler serves two screens and picks its work by branch. Branch 0 passes a Pair result to
 * RepairCaseResultHandler on a RepairActivity. Any other branch reads the value as a customer
 * DataStatus and enables or disables the creation tabs.
 */
package app.repair.ui

import android.content.Intent
import ui.loading.LoadingActivity
import de.telnevio.installer.features.customer.view.CustomerCreationActivity
import de.telnevio.installer.features.customer.viewstates.DataStatus
import de.telnevio.installer.features.service.repair.view.DetailedRepairActivity
import de.telnevio.installer.features.service.repair.view.RepairActivity

internal class RepairAndCustomerResultHandler(
    private val host: LoadingActivity,
    private val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (branch) {
            0 -> {
                // The casts throw unless the host is a RepairActivity and the value is a Pair.
                RepairCaseResultHandler(host as RepairActivity).invoke(t as Pair<*, *>)
            }
            else -> {
                val it = t as DataStatus
                val b = (host as CustomerCreationActivity).binding
                // Tab 1 is enabled only when the status is exactly FILLED.
                val shouldActivateNext = it == DataStatus.FILLED
                b?.tabs?.setTabEnabled(1, shouldActivateNext)
                // Tab 2 is only ever disabled here, so a FILLED status leaves it as it was.
                if (!shouldActivateNext) {
                    b?.tabs?.setTabEnabled(2, false)
                }
            }
        }
    }
}
