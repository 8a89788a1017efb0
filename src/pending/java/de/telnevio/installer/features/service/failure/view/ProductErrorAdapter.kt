/*
 * Lists product errors and narrows them by error code. setErrors stores the full list and
 * reapplies an empty filter, and filter builds the displayed subset. Counts, binds and clicks all
 * read that subset, so a click position maps to a filtered item. Clicks come in from each
 * ProductErrorViewHolder through onViewClick and are passed on, with the item, to
 * itemClickListener.
 */
package de.telnevio.installer.features.service.failure.view

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.extension.inflate
import de.telnevio.sdk.entity.ProductError
import kotlin.collections.emptyList

class ProductErrorAdapter: RecyclerView.Adapter<ProductErrorViewHolder>(),
    ProductErrorViewHolder.ClickListener {

    private var errors: List<ProductError> = emptyList()
    private var filteredErrors: List<ProductError> = emptyList()

    fun setErrors(errors: List<ProductError>) {
        this.errors = errors
        // Calling filter() with no argument drops any earlier query, so new data always appears
        // unfiltered.
        filter()
    }

    var itemClickListener: ItemClickListener? = null

    override fun onViewClick(position: Int) {
        itemClickListener?.onClick(filteredErrors[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductErrorViewHolder =
        ProductErrorViewHolder(parent.inflate(R.layout.item_product_error), this)

    override fun getItemCount(): Int = filteredErrors.size

    override fun onBindViewHolder(holder: ProductErrorViewHolder, position: Int) {
        val item = filteredErrors[position]

        holder.itemView.findViewById<TextView>(R.id.tvErrorCode).text = item.errorId.toString()
        holder.itemView.findViewById<TextView>(R.id.tvErrorName).text = item.name
        holder.itemView.findViewById<TextView>(R.id.tvErrorDescription).text = item.description
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(filter: String = "") {
        filteredErrors = if (filter.isEmpty()) errors else errors.filter {
            // Substring match on the decimal code: "12" keeps errors 112 and 1203 but not 21.
            it.errorId.toString().contains(filter)
        }

        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onClick(item: ProductError, position: Int)
    }

}
