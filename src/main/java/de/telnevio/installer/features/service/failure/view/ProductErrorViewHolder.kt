/*
 * Passes a click on a product error row to a callback with the holder's current adapter position,
 * and the adapter maps that position to its item.
 */
package de.telnevio.installer.features.service.failure.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProductErrorViewHolder(itemView: View, private val clickListener: ClickListener): RecyclerView.ViewHolder(itemView), View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        clickListener.onViewClick(adapterPosition)
    }

    interface ClickListener {
        fun onViewClick(position: Int)
    }

}
