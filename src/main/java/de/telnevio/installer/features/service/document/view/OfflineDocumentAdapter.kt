/*
 * Shows downloaded documents as RecyclerView rows, each with product name, document name and an
 * optional version. For each row the adapter creates a holder and gives it two lambdas. These turn
 * the row position reported by the holder into the document at that position, then call the public
 * listeners, so callers get both the item and its index. Assigning a new list refreshes every row
 * at once.
 */
package de.telnevio.installer.features.service.document.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import download.DownloadDocument
import android.view.LayoutInflater
import android.widget.TextView
import de.telnevio.installer.R

class OfflineDocumentAdapter : RecyclerView.Adapter<OfflineDocumentViewHolder>() {
    var documents: List<DownloadDocument> = emptyList()
        set(value) {
            field = value
            // Every row is redrawn on each assignment, because no diff between the old and new
            // list is computed.
            notifyDataSetChanged()
        }

    /**
     * While null, row taps are ignored, because the holder's lambda calls it through a safe call.
     */
    var itemClickListener: ((DownloadDocument, position: Int) -> Unit)? = null
    var deleteButtonListener: ((DownloadDocument, position: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: OfflineDocumentViewHolder, position: Int) {
        val item = documents[position]

        with(holder.itemView) {
            findViewById<TextView>(R.id.tvProductName).text = item.productName
            findViewById<TextView>(R.id.tvDocumentName).text = item.documentName

            // Recycled rows can come back hidden by an earlier item, so VISIBLE is set again
            // whenever a version is present. GONE also removes the empty space.
            if (item.version != null) {
                findViewById<TextView>(R.id.tvDocumentVersion).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvDocumentVersion).text = item.version
            } else {
                findViewById<TextView>(R.id.tvDocumentVersion).visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineDocumentViewHolder {
        return OfflineDocumentViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_offline_document, parent, false),
                { position -> itemClickListener?.invoke(documents[position], position) },
                { position -> deleteButtonListener?.invoke(documents[position], position) })
    }

    override fun getItemCount(): Int = documents.size
}
