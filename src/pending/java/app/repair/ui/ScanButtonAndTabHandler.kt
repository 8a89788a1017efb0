/*
 * Shared handler picked by branch. Branch 0 starts the repair scan for the given EditText. Any
 * other branch turns a sheet action into a tab selection on the customer creation screen.
 */
package app.repair.ui

import android.widget.EditText
import ui.loading.LoadingActivity
import app.ui.model.FirstVariant
import app.ui.model.SecondVariant
import app.ui.model.SheetAction
import scanner.DeviceConnectionProvider
import de.telnevio.installer.features.customer.view.CustomerCreationActivity
import de.telnevio.installer.features.service.repair.view.RepairActivity

internal class ScanButtonAndTabHandler(
    private val host: LoadingActivity,
    private val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (branch) {
            0 -> {
                // Both the host and the value must be of the expected types, or the casts throw.
                RepairScanLauncher(host as RepairActivity).invoke(t as EditText)
            }
            else -> {
                val it = t as SheetAction
                // The binding may be null, and then no tab is selected.
                val b = (host as CustomerCreationActivity).binding
                // FirstVariant jumps to tab 2 and SecondVariant to tab 1, so the tab order depends
                // on the SheetAction subtype.
                when (it) {
                    is FirstVariant -> b?.tabs?.selectTab(2)
                    is SecondVariant -> b?.tabs?.selectTab(1)
                }
            }
        }
    }
}
