/*
 * Maps an error state onto the failure diagnosis activity. It hides the loading indicator, then
 * shows or hides the error container depending on whether the list is empty. It then hands the
 * list to the activity's adapter with the filter cleared. Only the ready state is handled; any
 * other state throws.
 */
package app.failure.view

import android.view.View
import de.telnevio.installer.features.service.failure.view.FailureDiagnosisActivity

class ErrorsStateRenderer(
    val activity: FailureDiagnosisActivity
) : (ErrorsState) -> Unit {

    override fun invoke(state: ErrorsState) {

        // hide the spinner first
        // ------------------------------------------------------------------
        activity.apply { showLoading(false) }


        // handle the state → view mapping
        // ------------------------------------------------------------------
        when (state) {

            is ErrorsReadyState  -> {
                // The binding may be null, so the container visibility changes only while a
                // binding exists. An empty list gives GONE.
                activity.binding?.let { b ->
                    b.errorContainer?.visibility =
                        if (state.errorsList.isEmpty()) View.GONE else View.VISIBLE
                }


                // push data into the RecyclerView adapter
                // ----------------------------------------------------------
                activity.adapter.apply {
                    // allErrors has to be set before filterErrors runs, because filterErrors
                    // rebuilds visibleErrors from it.
                    allErrors = state.errorsList
                    filterErrors("")                 // clear any current filter
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
