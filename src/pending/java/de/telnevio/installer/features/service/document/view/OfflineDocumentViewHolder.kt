package de.telnevio.installer.features.service.document.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_offline_document.view.*

class OfflineDocumentViewHolder(
        itemView: View,
        private val clickListener: (Int) -> Unit,
        private val deleteListener: (Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {

    init {
        // adapterPosition can be NO_POSITION during layout changes, which would make
        // documents[position] throw.
        itemView.setOnClickListener { clickListener.invoke(adapterPosition) }

        // imgDelete has its own listener, so a tap on it reports a delete rather than an item
        // click.
        itemView.imgDelete.setOnClickListener { deleteListener.invoke(adapterPosition) }
    }
}
