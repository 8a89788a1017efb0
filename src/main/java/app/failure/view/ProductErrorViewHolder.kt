/*
 * Row holder for the product error list that registers itself as its row's click listener. On a
 * click it pairs productId with the clicked error's id from the adapter's visible list and posts
 * the pair on the view model's pairEvent.
 */
package app.failure.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ErrorCodeRowBinding

class ProductErrorViewHolder (
    val binding: ErrorCodeRowBinding,
    val adapter: ProductErrorListAdapter
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    init { itemView.setOnClickListener(this) }

    override fun onClick(v: View) {
        val pos = bindingAdapterPosition
        // Clicks on a row with no bound adapter position are dropped, so the list index below
        // stays valid.
        if (pos == RecyclerView.NO_POSITION) return
        adapter.clickListener?.let { handler ->

            val pe = adapter.visibleErrors[pos]

            with(handler) {
                with(activity.viewModel) {

                    val pair = kotlin.Pair(productId, pe.errorId)

                    pairEvent.setValue(pair)
                }
            }
        }
    }
}
