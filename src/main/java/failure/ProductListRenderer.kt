package failure

import app.failure.view.ProductSearchAdapter
import app.minono.ProductsErrorState
import app.minono.ProductsIdleState
import app.minono.ProductsLoadingState
import app.minono.ProductsReadyState
import app.minono.ProductsState
import app.ui.ToastUtils
import de.telnevio.installer.features.service.failure.view.FailureDiagnosisActivity

/**
 * Shows the product list on the failure diagnosis screen: the loading dialog while it loads, the
 * products as the product field's suggestions when ready, the failure as a toast.
 */
class ProductListRenderer(val activity: FailureDiagnosisActivity) : (ProductsState) -> Unit {
    override fun invoke(state: ProductsState) {
        activity.showLoading(false)
        when (state) {
            is ProductsReadyState -> activity.binding?.deviceInput?.setAdapter(ProductSearchAdapter(activity, state.products))
            is ProductsErrorState -> ToastUtils.showToast(activity, state.message)
            ProductsLoadingState -> activity.showLoading(true)
            ProductsIdleState -> Unit
        }
    }
}
