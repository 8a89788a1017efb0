/*
 * Builds the error-state information bottom sheet for the failure diagnosis activity when a
 * product is not found. It takes the title and button label from that activity's string resources
 * and leaves the message empty.
 */
package app.failure.view

import de.telnevio.installer.R
import de.telnevio.installer.base.view.ui.InformationBottomSheetDialog
import de.telnevio.installer.features.service.failure.view.FailureDiagnosisActivity

class ErrorInfoSheetFactory(
    val activity: FailureDiagnosisActivity
) : () -> Any {

    override fun invoke(): Any {
        val ctx = activity

        return InformationBottomSheetDialog(
            state         = InformationBottomSheetDialog.States.ERROR,
            title         = ctx.getString(R.string.failure_diagnosis_product_not_found),
            message       = "",
            buttonText    = ctx.getString(R.string.failure_diagnosis_footer)
        )
    }
}
