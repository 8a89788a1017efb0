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

/**
 * branch 0 renders a ProductsState on RepairActivity; any other value pushes SettingsEntity into
 * the customer view model.
 */
internal class RepairAndCustomerStateObserver(
    private val host: LoadingActivity,
    private val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        when (branch) {
            0 -> {
                val productsState = t as ProductsState
                val activity = host as RepairActivity
                // Hidden first so only ProductsLoadingState leaves the spinner showing.
                activity.showLoading(false)
                when (productsState) {
                    is ProductsReadyState -> {
                        activity.binding?.run {
                            // A new adapter replaces the dropdown entries on every ready state.
                            productInput?.setAdapter(
                                ArrayAdapter(
                                    activity,
                                    app.installer.R.layout.item_product_dropdown,
                                    productsState.products
                                )
                            )
                        }
                    }
                    is ProductsErrorState -> ToastUtils.showError(activity, productsState.message)
                    is ProductsLoadingState -> activity.showLoading(true)
                    is ProductsIdleState -> {
                        // Ignore
                    }
                }
            }
            else -> {
                // Writing to creationState re-emits to its observers.
                val settings = t as SettingsEntity
                (host as CustomerCreationActivity).viewModel.creationState.value = settings
            }
        }
    }
}
