/*
 * Row holder that reports taps on the whole row and on its delete icon to callbacks supplied by
 * the adapter, passing the row's current adapter position.
 */
package de.telnevio.installer.features.service.document.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView


class OfflineDocumentViewHolder(
        itemView: View,
        private val clickListener: (Int) -> Unit,
        private val deleteListener: (Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener {
            val position = adapterPosition
            // adapterPosition is NO_POSITION while the row is being removed or awaiting layout,
            // and such taps are dropped before any index lookup.
            if (position != RecyclerView.NO_POSITION) clickListener.invoke(position)
        }

        itemView.findViewById<View>(de.telnevio.installer.R.id.imgDelete).setOnClickListener {
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) deleteListener.invoke(position)
        }
    }
}
