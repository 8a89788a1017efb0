package de.telnevio.installer.features.service.document.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.telnevio.domain.service.entity.OfflineDocumentEntity
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.extension.inflate
import kotlinx.android.synthetic.main.item_offline_document.view.*

class OfflineDocumentAdapter : RecyclerView.Adapter<OfflineDocumentViewHolder>() {
    // Replacing the list rebinds every row, so callers must assign a new list rather than expect
    // in-place changes to show.
    var documents: List<OfflineDocumentEntity> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // Both listeners receive the document looked up from the current list at click time, plus its
    // adapter position.
    var itemClickListener: ((OfflineDocumentEntity, position: Int) -> Unit)? = null
    var deleteButtonListener: ((OfflineDocumentEntity, position: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: OfflineDocumentViewHolder, position: Int) {
        val item = documents[position]

        with(holder.itemView) {
            tvProductName.text = item.productName
            tvDocumentName.text = item.documentName

            // A null version hides the view with GONE so the row collapses instead of keeping
            // blank space.
            if (item.version != null) {
                tvDocumentVersion.visibility = View.VISIBLE
                tvDocumentVersion.text = item.version
            } else {
                tvDocumentVersion.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineDocumentViewHolder {
        // Lambdas read documents at click time, so a holder created before a list swap still
        // reports the current item.
        return OfflineDocumentViewHolder(
                parent.inflate(R.layout.item_offline_document),
                { position -> itemClickListener?.invoke(documents[position], position) },
                { position -> deleteButtonListener?.invoke(documents[position], position) })
    }

    override fun getItemCount(): Int = documents.size
}
