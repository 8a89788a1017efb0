/*
 * Wires a row tap and a tap on its download icon to callbacks that receive the holder's adapter
 * position at tap time. Looking up the item from that position is left to the adapter.
 */
package de.telnevio.installer.features.service.document.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_document.view.*

/**
 * RecyclerView.ViewHolder for the [DocumentAdapter]
 */
class DocumentViewHolder(itemView: View,
                         private val clickListener: (Int) -> Unit,
                         private val downloadListener: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener { clickListener(adapterPosition) }
        itemView.imgDownload.setOnClickListener { downloadListener(adapterPosition) }
    }
}
