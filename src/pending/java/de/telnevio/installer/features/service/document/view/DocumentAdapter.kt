/*
 * Binds DocumentUiEntity rows that show a name, an optional version and a download indicator
 * chosen from each item's loading state. Replacing documents redraws the whole list. View holders
 * report taps as adapter positions, which the adapter turns back into items from the current list
 * before calling the public listeners.
 */
package de.telnevio.installer.features.service.document.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.telnevio.domain.service.entity.DownloadError
import de.telnevio.domain.service.entity.DownloadFinished
import de.telnevio.domain.service.entity.DownloadIdle
import de.telnevio.domain.service.entity.DownloadProgress
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.extension.inflate
import de.telnevio.installer.features.service.document.entity.DocumentUiEntity

import kotlinx.android.synthetic.main.item_document.view.*

/**
 * RecyclerView.Adapter showing [DocumentUiEntity] items
 *
 * documents: DocumentUiEntity
 */
class DocumentAdapter : RecyclerView.Adapter<DocumentViewHolder>() {
    // Both listeners are optional; while either is null, taps on the row or on the download icon
    // are dropped.
    var itemClickListener: ((DocumentUiEntity, Int) -> Unit)? = null
    var downloadButtonListener: ((DocumentUiEntity, Int) -> Unit)? = null

    // Because the setter calls notifyDataSetChanged, any assignment, even of the same list,
    // rebinds every visible row.
    var documents: List<DocumentUiEntity> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        // NO_POSITION is skipped because a holder can be tapped while detached or awaiting layout,
        // when no index into documents is valid.
        return DocumentViewHolder(parent.inflate(R.layout.item_document),
                { if (it != RecyclerView.NO_POSITION) itemClickListener?.invoke(documents[it], it) },
                { if (it != RecyclerView.NO_POSITION) downloadButtonListener?.invoke(documents[it], it) })
    }

    override fun getItemCount(): Int {
        return documents.size
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val item = documents[position]
        holder.itemView.apply {
            tvName.text = item.name

            // A null version hides the label; otherwise the label reads the localized prefix, a
            // space, then the version.
            if (item.version != null) {
                tvVersion.visibility = View.VISIBLE
                tvVersion.text = "${resources.getString(R.string.documentation_version)} ${item.version}"
            } else {
                tvVersion.visibility = View.GONE
            }

            // Downloadable rows get one of four indicators chosen by the loading state.
            if (item.downlodable) {
                imgDownload.visibility = View.VISIBLE

                val download = item.loading
                when (download) {
                    is DownloadIdle -> {
                        imgDownload.visibility = View.VISIBLE
                        circleProgress.visibility = View.GONE
                        imgDownload.setImageResource(R.drawable.ico_download)
                    }
                    is DownloadProgress -> {
                        // For progress 42, only the ring shows, filled to 42. At exactly 100, the
                        // icon shows and the ring hides, but this branch sets no image, so the
                        // icon keeps the one from an earlier bind. Above 100, both stay hidden.
                        imgDownload.visibility = if (download.progress == 100) View.VISIBLE else View.GONE
                        circleProgress.visibility = if (download.progress < 100) View.VISIBLE else View.GONE
                        circleProgress.setProgress(download.progress)
                    }
                    is DownloadFinished -> {
                        imgDownload.visibility = View.VISIBLE
                        circleProgress.visibility = View.GONE
                        imgDownload.setImageResource(R.drawable.ico_done)
                    }
                    is DownloadError -> {
                        imgDownload.visibility = View.VISIBLE
                        circleProgress.visibility = View.GONE
                        imgDownload.setImageResource(R.drawable.ico_download_error)
                    }
                }
            } else {
                // Non-downloadable rows never show the ring's state; the ring is hidden along
                // with the icon.
                imgDownload.visibility = View.GONE
                circleProgress.visibility = View.GONE
            }
        }
    }
}
