/*
 * Routes an observed value by branch. Branch 0 hands a ProductsState to
 * RepairProductsStateObserver for a RepairActivity. Every other branch writes a SettingsEntity
 * into the customer creation view model's creationState.
 */
package app.repair.ui

import android.widget.ArrayAdapter
import app.model.SettingsEntity
import app.minono.ProductsErrorState
import app.minono.ProductsIdleState
import app.minono.ProductsLoadingState
import app.minono.ProductsReadyState
import app.minono.ProductsState
import app.ui.ToastUtils
import ui.loading.LoadingActivity
import de.telnevio.installer.features.customer.view.CustomerCreationActivity
import de.telnevio.installer.features.service.repair.view.RepairActivity

internal class RepairAndCustomerStateObserver(
    private val host: LoadingActivity,
    private val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (branch) {
            0 -> {
                RepairProductsStateObserver(host as RepairActivity).invoke(t as ProductsState)
            }
            else -> {
                // The cast throws if the value is not a SettingsEntity, so the caller must pair
                // this branch with settings data.
                val settings = t as SettingsEntity
                (host as CustomerCreationActivity).viewModel.creationState.value = settings
            }
        }
    }
}
