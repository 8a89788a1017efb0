/*
 * Turns each ProductsState of the repair screen into UI. A ready state fills the product field's
 * dropdown with its products. An error shows its message as a toast. Loading shows the dialog, and
 * idle only hides it.
 */
package app.repair.ui

import android.widget.ArrayAdapter
import app.minono.ProductsErrorState
import app.minono.ProductsIdleState
import app.minono.ProductsLoadingState
import app.minono.ProductsReadyState
import app.minono.ProductsState
import app.ui.ToastUtils
import de.telnevio.installer.features.service.repair.view.RepairActivity

/** The product list of the repair screen: the product field's suggestions, a failure as a message, the loading dialog. */
internal class RepairProductsStateObserver(private val activity: RepairActivity) : (ProductsState) -> Unit {

    override fun invoke(productsState: ProductsState) {
        // This runs first on every state, so only the loading branch leaves the dialog showing.
        // Any other state that follows loading closes it.
        activity.showLoading(false)
        when (productsState) {
            is ProductsReadyState -> {
                // If there is no binding or no product field, the products are dropped without
                // notice.
                activity.binding?.run {
                    productInput?.setAdapter(
                        ArrayAdapter(
                            activity,
                            de.telnevio.installer.R.layout.item_product_dropdown,
                            productsState.products
                        )
                    )
                }
            }
            is ProductsErrorState -> ToastUtils.showToast(activity, productsState.message)
            is ProductsLoadingState -> activity.showLoading(true)
            is ProductsIdleState -> {
                // Ignore
            }
        }
    }
}
