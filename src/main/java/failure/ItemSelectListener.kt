package failure

import android.view.View
import android.widget.AdapterView
import de.telnevio.apps.android.core.entity.Product
import de.telnevio.installer.features.service.failure.view.FailureDiagnosisActivity

/** A product picked in the failure diagnosis screen's product field: its errors are loaded. */
class ItemSelectListener(val activity: FailureDiagnosisActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val product = parent.getItemAtPosition(position) as Product
        activity.viewModel.onProduct(product.productId, product.name)
    }
}
