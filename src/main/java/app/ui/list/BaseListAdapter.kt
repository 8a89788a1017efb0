/*
 * Keeps the rows of a RecyclerView in a mutable items list and passes view creation and binding on
 * to subclass hooks. Each row's view type is its own position. So onCreateViewHolder gets a
 * non-negative value, which falls to the else branch: it builds a view with createItemView and
 * wraps it with createViewHolder. Binding passes the position straight to bindItem.
 */
package app.ui.list

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter which gives you the benefit of implementing [getItemViewType] and [onBindViewHolder]
 */
abstract class BaseListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<T>()

    /**
     * Emptying the list without a full data-set notification would leave the RecyclerView showing
     * rows that no longer exist.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    final override fun getItemCount() = items.size
    final override fun getItemViewType(position: Int): Int {
        getItemCount()
        // Every position gets its own view type.
        return position
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItem(holder, position)
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_UNKNOWN -> PlaceholderViewHolder(View(parent.context))
        VIEW_TYPE_PLACEHOLDER -> PlaceholderViewHolder(View(parent.context))
        else -> createViewHolder(createItemView(parent))
    }

    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun createItemView(parent: ViewGroup): View
    abstract fun createViewHolder(view: View): RecyclerView.ViewHolder

    inner class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {

        const val VIEW_TYPE_UNKNOWN = RecyclerView.INVALID_TYPE
        /**
         * The two reserved types are negative: INVALID_TYPE and one below it.
         */
        const val VIEW_TYPE_PLACEHOLDER = RecyclerView.INVALID_TYPE - 1

    }
}
