package de.telnevio.installer.base.presentation.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter base: holds [items]; subclasses give the item view, its holder and the binding.
 */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<T> = mutableListOf()

    abstract fun mainItemView(parent: ViewGroup): View
    abstract fun mainItemViewHolder(view: View): RecyclerView.ViewHolder
    abstract fun onBindMainViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /** How many items one page of a paged list holds. */
    abstract fun getAdapterPageSize(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        mainItemViewHolder(mainItemView(parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindMainViewHolder(holder, position)

    override fun getItemCount(): Int = items.size

    /** Puts [newItems] before the present ones. */
    fun addMoreItemsFirst(newItems: MutableList<T>) {
        items.addAll(0, newItems)
        notifyItemRangeInserted(0, newItems.size)
    }

    /** Removes all items. */
    fun clear() {
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    /** Appends [newItems] after the present ones. */
    fun addMoreItems(newItems: MutableList<T>) {
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }
}
