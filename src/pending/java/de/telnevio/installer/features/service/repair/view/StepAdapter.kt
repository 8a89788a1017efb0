/*
 * Shows a sequence of repair steps followed by one closing row with a done button. View types
 * split the positions: indexes below steps.size bind a step's message and image, and the last
 * index binds the button, which calls doneClickListener.
 */
package de.telnevio.installer.features.service.repair.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.extension.inflate
import de.telnevio.sdk.entity.RepairStep
import kotlin.collections.emptyList

class StepAdapter: RecyclerView.Adapter<StepAdapter.ViewHolder>() {

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    companion object {
        const val TYPE_STEP = 1
        const val TYPE_END = 2
    }

    var steps: List<RepairStep> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var doneClickListener: (() -> Unit)? = null

    /**
     * With three steps, positions 0 to 2 are TYPE_STEP and position 3 is TYPE_END; an empty list
     * gives only the end row.
     */
    override fun getItemViewType(position: Int): Int = if(position < steps.size) TYPE_STEP else TYPE_END

    // One extra item at the end for the "done" view
    override fun getItemCount(): Int = steps.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when(viewType) {
            TYPE_STEP -> ViewHolder(parent.inflate(R.layout.item_repair_step))
            else -> ViewHolder(parent.inflate(R.layout.item_repair_end))
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(getItemViewType(position) == TYPE_STEP) {
            val item = steps[position]

            holder.itemView.findViewById<TextView>(R.id.tvRepairStepMessage).text = item.message
            // Coil loads item.image into the ImageView asynchronously.
            holder.itemView.findViewById<ImageView>(R.id.imgRepairStep).load(item.image)
        }

        if(getItemViewType(position) == TYPE_END) {
            holder.itemView.findViewById<Button>(R.id.btnDone).setOnClickListener {
                // The listener is looked up at tap time, so setting doneClickListener after
                // binding still takes effect.
                doneClickListener?.invoke()
            }
        }
    }

}
