/*
 * Works as a one-argument callback whose behaviour is fixed by branch at construction, casting
 * both host and argument to what that branch expects; a mismatched pair throws ClassCastException
 * when invoked.
 */
package app.repair.ui

import app.minono.QrProductViewState
import ui.loading.LoadingActivity
import de.telnevio.installer.base.view.ui.InformationBottomSheetDialog
import de.telnevio.installer.features.customer.view.CustomerCreationActivity
import de.telnevio.installer.features.customer.viewstates.DataStatus
import de.telnevio.installer.features.service.repair.view.RepairActivity

/**
 * branch 0 handles a QR lookup result on RepairActivity; any other value sets tab 2 on
 * CustomerCreationActivity from a DataStatus.
 */
internal class RepairAndCustomerErrorHandler(
    private val host: LoadingActivity,
    private val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (branch) {
            0 -> {
                // A fresh handler is built on each call, so nothing carries over between results.
                RepairQrProductHandler(host as RepairActivity).invoke(t as QrProductViewState)
            }
            else -> {
                val dataStatus = t as DataStatus
                val b = (host as CustomerCreationActivity).binding
                // Any status other than FILLED disables tab 2; a null binding skips it.
                b?.tabs?.setTabEnabled(2, dataStatus == DataStatus.FILLED)
            }
        }
    }
}
