/*
 * Forwards each search query to the activity's error adapter, which narrows the visible errors to
 * ids containing the query.
 */
package app.failure.view

import de.telnevio.installer.features.service.failure.view.FailureDiagnosisActivity

class FailureFilterListener(
    val activity: FailureDiagnosisActivity
) : (String) -> Unit {

    override fun invoke(query: String) {
        activity.adapter.filterErrors(query)
    }
}
