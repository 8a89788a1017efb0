/*
 * Builds the error bottom sheet shown for an erroneous QR code. Its headline and message come from
 * string resources.
 */
package app.repair.ui

import de.telnevio.installer.base.view.ui.InformationBottomSheetDialog
import de.telnevio.installer.features.service.repair.view.RepairActivity

internal class RepairErrorDialogFactory(
    private val activity: RepairActivity,
) : () -> InformationBottomSheetDialog {

    /**
     * Each call returns a new dialog, so no instance is shared between calls.
     */
    override fun invoke(): InformationBottomSheetDialog {
        return InformationBottomSheetDialog(
            InformationBottomSheetDialog.States.ERROR,
            activity.getString(de.telnevio.installer.R.string.error_dialog_erroneous_qr_code_headline),
            "",
            activity.getString(de.telnevio.installer.R.string.error_dialog_erroneous_qr_code_message)
        )
    }
}
