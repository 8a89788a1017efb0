package app.documentation.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.support.ViewFinder
import app.view.binding.ItemDocumentTypeBinding
import de.telnevio.installer.features.service.document.view.CircleProgressBar
import documentgroup.DocumentListGroup
import download.DownloadStarted
import download.PreparingToDownload
import download.DownloadProgress
import download.DownloadFinished
import download.DownloadError

/**
 * Renders one row per document group, with an action icon or a progress indicator chosen by the
 * group's download state.
 */
class DocumentListAdapter : RecyclerView.Adapter<DocumentViewHolder>() {

    var documentList: List<DocumentListGroup> = emptyList()
    var onItemClick: OnItemClickHandler? = null
    var onItemAction: OnItemActionHandler? = null

    override fun getItemCount() =
        documentList.size

    /**
     * Views are looked up in order and the id of the first missing one is reported; the root must
     * be a ConstraintLayout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_document_type, parent, false)

        // Every required view must be present; the id of the first missing one is reported.
        var missingId = R.id.progress
        val progress = ViewFinder.findViewById(view, R.id.progress) as CircleProgressBar?
        if (progress != null) {
            missingId = R.id.action
            val action = ViewFinder.findViewById(view, R.id.action) as ImageButton?
            if (action != null) {
                missingId = R.id.title
                val title = ViewFinder.findViewById(view, R.id.title) as TextView?
                if (title != null) {
                    missingId = R.id.subtitle
                    val subtitle = ViewFinder.findViewById(view, R.id.subtitle) as TextView?
                    if (subtitle != null) {
                        val binding = ItemDocumentTypeBinding(view as ConstraintLayout, progress, action, title, subtitle)
                        return DocumentViewHolder(binding, ItemClickForwarder(this), ItemActionForwarder(this))
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Every visibility is set on each bind because recycled holders keep the state of their
     * previous row.
     */
    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val group = documentList[position]

        holder.binding.apply {
            title.text = group.title
            val subtitle = group.subtitle

            if (subtitle != null) {
                this.subtitle.visibility = View.VISIBLE
                // Shown as the localized label, a space, then the subtitle value.
                this.subtitle.text = "${this.subtitle.context.getString(R.string.document_versions)} $subtitle"
            } else {
                this.subtitle.visibility = View.GONE
            }

            if (group.enabled) {
                action.visibility = View.VISIBLE
                // Download states other than the listed ones leave the progress view in whatever
                // state the recycled holder had.
                when (group.downloadState) {
                    is DownloadStarted, is PreparingToDownload -> {
                        action.visibility = View.VISIBLE
                        progress.visibility = View.GONE
                        action.setImageResource(R.drawable.ic_download_document)
                    }

                    is DownloadFinished -> {
                        action.visibility = View.VISIBLE
                        progress.visibility = View.GONE
                        action.setImageResource(R.drawable.ic_document_open)
                    }

                    is DownloadProgress -> {
                        action.visibility = View.GONE
                        progress.visibility = View.VISIBLE
                        // The indicator is always reset to 0 here; the value carried by the
                        // progress state is not shown.
                        progress.progress = 0
                    }

                    is DownloadError -> {
                        action.visibility = View.VISIBLE
                        progress.visibility = View.GONE
                        action.setImageResource(R.drawable.ic_document_error)
                    }
                }
            } else {
                // Disabled groups hide the action but leave the progress view untouched.
                action.visibility = View.GONE
            }
        }
    }

}
