/*
 * Creates a new error-state information bottom sheet on each call. Its title, leave-page message
 * and OK button text are read from the fragment's string resources, so the fragment must be
 * attached when this runs.
 */
package app.documentation.ui

import de.telnevio.installer.base.view.ui.InformationBottomSheetDialog
import de.telnevio.installer.R

class ErrorInformationDialogLambda(private val fragment: DocumentSearchFragment) : () -> InformationBottomSheetDialog {

    override fun invoke(): InformationBottomSheetDialog {
        return InformationBottomSheetDialog(
            InformationBottomSheetDialog.States.ERROR,
            fragment.getString(R.string.error_title),
            message = fragment.getString(R.string.error_message_leave_page),
            buttonText = fragment.getString(R.string.documentation_ok),
        )
    }
}
