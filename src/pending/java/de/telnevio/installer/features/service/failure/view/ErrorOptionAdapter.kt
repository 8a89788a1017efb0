/*
 * Shows a list of error options, each row pairing a number with a description. Replacing options
 * redraws every row at once, with no per-item change tracking.
 */
package de.telnevio.installer.features.service.failure.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.extension.inflate
import kotlin.collections.emptyList

class ErrorOptionAdapter : RecyclerView.Adapter<ErrorOptionAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * The pair's first value fills tvNumber and its second fills tvDescription; setting an empty
     * list clears all rows.
     */
    var options: List<Pair<String, String>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_error_option))

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = options[position]

        holder.itemView.findViewById<TextView>(R.id.tvNumber).text = item.first
        holder.itemView.findViewById<TextView>(R.id.tvDescription).text = item.second
    }

}
