/*
 * Shows document groups in a RecyclerView, one row per group. Each row has a title, an optional
 * version subtitle, and either an action icon or a progress ring, chosen from the group's download
 * state. Rows are built by inflating a layout and checking every required child before wrapping
 * them in a binding. Each holder gets click and long-click forwarders that hold this adapter. The
 * owning screen sets the list and both callbacks as public fields. Replacing documents does not
 * notify the adapter, so the caller must do that.
 */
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
import de.telnevio.installer.R
import app.documentation.ui.ListClickHandler as ItemClickForwarder
import app.documentation.ui.ListLongClickHandler
import app.documentation.ui.DocumentOpenLambda
import app.documentation.ui.DocumentSaveLambda
import de.telnevio.installer.features.service.document.view.CircleProgressBar
import documentitem.DocumentItem as DocumentListGroup
import download.DownloadStarted
import download.DownloadIdle as PreparingToDownload
import download.DownloadProgress
import download.DownloadFinished
import download.DownloadError

class DocumentListAdapter : RecyclerView.Adapter<DocumentViewHolder>() {

    /**
     * Rows are read by position, so this list must not change between a change and the notify call
     * that reports it.
     */
    @JvmField var documents: List<DocumentListGroup> = emptyList()
    /**
     * Null until the owning screen assigns it.
     */
    @JvmField var onItemClick: DocumentOpenLambda? = null
    @JvmField var onItemAction: DocumentSaveLambda? = null

    override fun getItemCount() =
        documents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_document_type, parent, false)

        // Every required view must be present; the id of the first missing one is reported.
        var missingId = R.id.progress
        val progress = ViewFinder.findChildViewById(view, R.id.progress) as CircleProgressBar?
        if (progress != null) {
            missingId = R.id.action
            val action = ViewFinder.findChildViewById(view, R.id.action) as ImageButton?
            if (action != null) {
                missingId = R.id.title
                val title = ViewFinder.findChildViewById(view, R.id.title) as TextView?
                if (title != null) {
                    missingId = R.id.subtitle
                    val subtitle = ViewFinder.findChildViewById(view, R.id.subtitle) as TextView?
                    if (subtitle != null) {
                        // The root is cast to ConstraintLayout, so a layout with a different root
                        // type fails here with a ClassCastException.
                        val binding = ItemDocumentTypeBinding(view as ConstraintLayout, progress, action, title, subtitle)
                        return DocumentViewHolder(binding, ItemClickForwarder(this), ListLongClickHandler(this))
                    }
                }
            }
        }
        // Reaching this line means one lookup returned null. missingId names that view: if action
        // is absent, it still holds R.id.action.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val group = documents[position]

        holder.binding.apply {
            title.text = group.name
            val subtitle = group.version

            // For example, version "2.1" shows the localized versions label followed by " 2.1". A
            // null version hides the line and frees its space.
            if (subtitle != null) {
                this.subtitle.visibility = View.VISIBLE
                this.subtitle.text = "${this.subtitle.context.getString(R.string.document_versions)} $subtitle"
            } else {
                this.subtitle.visibility = View.GONE
            }

            // Every branch sets both action and progress visibility, because a recycled holder
            // keeps the values from the row it showed before.
            if (group.downlodable) {
                action.visibility = View.VISIBLE
                when (group.download) {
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
                        // The ring is always set to 0 here, and no value from the state is used.
                        progress.progress = 0f
                    }

                    is DownloadError -> {
                        // A failed download keeps the action visible, showing the error icon in
                        // place of the download or open icon.
                        action.visibility = View.VISIBLE
                        progress.visibility = View.GONE
                        action.setImageResource(R.drawable.ic_document_error)
                    }
                }
            } else {
                // Disabled groups hide both the action and the progress view.
                action.visibility = View.GONE
                progress.visibility = View.GONE
            }
        }
    }

}
