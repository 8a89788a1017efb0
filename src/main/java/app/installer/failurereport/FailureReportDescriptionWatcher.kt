/*
 * Reads the activity's report text from its binding rather than from the given field, and passes
 * it to the view model's plant lookup.
 */
package app.installer.failurereport

import android.widget.EditText
import de.telnevio.installer.features.failure_report.view.FailureReportActivity

class FailureReportDescriptionWatcher(private val activity: FailureReportActivity) :
    (EditText) -> Unit {
    override fun invoke(editText: EditText) {
        this.activity.apply {
            viewModel.onGetPlants(binding?.edtReportText?.text.toString())
        }
    }
}
