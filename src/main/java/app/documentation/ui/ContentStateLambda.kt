/*
 * Applies each DocumentsState to the document search screen. The loading indicator is set first
 * for every state. A ready state then shows or hides the list container and footer and loads the
 * documents into the adapter, and an error state shows a toast. Any other state type throws
 * NoWhenBranchMatchedException.
 */
package app.documentation.ui

import android.view.View
import app.ui.ToastUtils
import de.telnevio.installer.R
import documentstate.DocumentsState
import documentstate.DocumentsLoading as DocumentsLoadingState
import documentstate.DocumentsError as DocumentsErrorState

class ContentStateLambda(private val screen: DocumentSearchFragment) : (DocumentsState) -> Unit {

    override fun invoke(state: DocumentsState) {
        screen.setLoading(state is DocumentsLoadingState)

        if (state is DocumentsReadyState) {
            // With no binding the visibility update is skipped, but the adapter still receives the
            // new documents.
            screen.binding?.let { binding ->
                val visibility =
                    if (state.documents.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                binding.documentsContainer.visibility = visibility
                binding.documentsFooter.visibility = visibility
            }

            val adapter = screen.adapter

            adapter.documents = state.documents
            adapter.notifyDataSetChanged()

            return
        } else if (state is DocumentsLoadingState) {
            return
        } else if (state is DocumentsErrorState) {
            ToastUtils.showToast(screen.requireContext(), screen.getString(R.string.error_title))
            return
        }

        throw NoWhenBranchMatchedException()
    }
}
