package app.repair.ui

import app.minono.QrProductViewState
import de.telnevio.installer.base.view.ui.InformationBottomSheetDialog
import de.telnevio.installer.features.service.repair.view.RepairActivity

/** The product a scanned QR code names on the repair screen: selected, or the error sheet when none matches. */
internal class RepairQrProductHandler(private val activity: RepairActivity) : (QrProductViewState?) -> Unit {

    override fun invoke(qrProductViewState: QrProductViewState?) {
        if (qrProductViewState != null && qrProductViewState.found) {
            // The field text is set before selecting so the input shows the product the
            // view model receives.
            activity.binding?.productInput?.setText(qrProductViewState.productName)
            activity.viewModel.onProduct(
                qrProductViewState.productId,
                qrProductViewState.productName
            )
        } else {
            // The lazily built dialog is reused, so the cast must match what the factory
            // returns.
            val errorDialog = activity.errorDialog.value as InformationBottomSheetDialog
            errorDialog.show(activity.supportFragmentManager, "errorDialog")
        }
    }
}
