package failure

import app.minono.QrProductViewState
import de.telnevio.installer.base.view.ui.InformationBottomSheetDialog
import de.telnevio.installer.features.service.failure.view.FailureDiagnosisActivity

/**
 * The product a scanned QR code names: shown in the product field and its errors loaded; a code
 * that names no listed product opens the error sheet instead.
 */
class ErrorInfoUpdater(val activity: FailureDiagnosisActivity) : (QrProductViewState?) -> Unit {
    override fun invoke(state: QrProductViewState?) {
        if (state != null && state.found) {
            activity.binding?.deviceInput?.setText(state.name, false)
            activity.viewModel.onProduct(state.productId, state.name)
        } else {
            val sheet = activity.infoSheetFactory.value() as InformationBottomSheetDialog
            sheet.show(activity.supportFragmentManager, "errorDialog")
        }
    }
}
