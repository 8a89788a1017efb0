/*
 * Shows each RepairCase's message as a row in a RecyclerView, one section-header layout per case.
 * Set repairCases before the list is laid out. Each holder is built with this adapter, so a tap
 * can look up the tapped case and reach clickListener.
 */
package app.repair.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.SectionHeaderBinding
import de.telnevio.apps.android.core.entity.RepairCase

internal class RepairCaseAdapter:
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before RecyclerView calls getItemCount, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repairCases: List<RepairCase>

    var clickListener: RepairActivityHolder? = null

    override fun getItemCount(): Int {
        return repairCases.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ProductViewHolder.
        holder as ProductViewHolder
        val repairCase = repairCases[position]
        holder.binding.title.text = repairCase.message
    }
}
