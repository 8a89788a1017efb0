/*
 * Passes a click on a repair case row to a callback with the holder's current adapter position,
 * which the owning adapter maps to an item.
 */
package de.telnevio.installer.features.service.repair.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RepairCaseViewHolder(itemView: View, private val clickListener: ClickListener): RecyclerView.ViewHolder(itemView), View.OnClickListener {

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
