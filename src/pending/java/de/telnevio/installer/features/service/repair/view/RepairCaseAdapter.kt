/*
 * Shows repair case messages and reports taps. Each RepairCaseViewHolder calls onViewClick with
 * its position, which is looked up in repairCases and passed on, with the item, to
 * itemClickListener if one is set.
 */
package de.telnevio.installer.features.service.repair.view

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.extension.inflate
import de.telnevio.sdk.entity.RepairCase
import kotlin.collections.emptyList

class RepairCaseAdapter: RecyclerView.Adapter<RepairCaseViewHolder>(),
    RepairCaseViewHolder.ClickListener {

    /**
     * Assigning a new list redraws every row; the positions that clicks pass in index this list
     * directly.
     */
    var repairCases: List<RepairCase> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value){
            field = value
            notifyDataSetChanged()
        }

    /**
     * While this is null, taps are ignored.
     */
    var itemClickListener: ItemClickListener? = null

    override fun onViewClick(position: Int) {
        // The list is read at click time, so the item matches the data currently shown.
        itemClickListener?.onClick(repairCases[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepairCaseViewHolder =
        RepairCaseViewHolder(parent.inflate(R.layout.item_repair_case), this)

    override fun getItemCount(): Int = repairCases.size

    override fun onBindViewHolder(holder: RepairCaseViewHolder, position: Int) {
        val item = repairCases[position]

        holder.itemView
            .findViewById<TextView>(R.id.tvRepairCase)
            .text = item.message
    }

    interface ItemClickListener {
        fun onClick(item: RepairCase, position: Int)
    }

}
