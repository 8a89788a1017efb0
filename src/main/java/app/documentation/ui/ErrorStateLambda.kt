/*
 * Applies a QR product lookup result. For a found product, its name is shown and its id and name
 * are passed to the view model. For a miss, the document list and footer are hidden, the adapter
 * is emptied and the dialog from scanLazy is shown. Nothing happens while the view binding is
 * null.
 */
package app.documentation.ui

import android.view.View
import app.minono.QrProductViewState

class ErrorStateLambda(private val screen: DocumentSearchFragment) : (QrProductViewState) -> Unit {

    override fun invoke(qrProductState: QrProductViewState) {
        val binding = screen.binding ?: return

        if (qrProductState.found) {
            val productName = qrProductState.productName

            binding.productNameView.text = productName
            screen.viewModel.onProduct(qrProductState.productId, productName)
        } else {
            binding.documentsContainer.visibility = View.GONE
            binding.documentsFooter.visibility = View.GONE

            val adapter = screen.adapter

            adapter.documents = emptyList()
            adapter.notifyDataSetChanged()

            val errorDialog = screen.scanLazy.value

            errorDialog.show(screen.childFragmentManager, "errorDialog")
        }
    }
}
