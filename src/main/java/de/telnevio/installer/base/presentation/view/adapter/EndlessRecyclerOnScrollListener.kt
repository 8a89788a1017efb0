package de.telnevio.installer.base.presentation.view.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore once the last visible row comes within visibleThreshold rows of the end, then
 * waits until the item count grows before it can fire again.
 */
abstract class EndlessRecyclerOnScrollListener(
    private val linearLayoutManager: LinearLayoutManager,
    private val visibleThreshold: Int = 0
) : RecyclerView.OnScrollListener() {

    private var mPreviousTotal = 0 // The total number of items in the dataset after the last load
    private var mLoading = true // True if we are still waiting for the last set of data to load.

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = recyclerView.childCount
        val totalItemCount = linearLayoutManager.itemCount
        val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

        // Any growth in itemCount ends the wait; if a load adds nothing, mLoading stays true and
        // onLoadMore is never called again.
        if (mLoading && totalItemCount > mPreviousTotal) {
            mLoading = false
            mPreviousTotal = totalItemCount
        }

        // With 50 items, 10 visible and threshold 5, this fires once the first visible position
        // reaches 35.
        if (!mLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            onLoadMore()

            mLoading = true
        }
    }

    abstract fun onLoadMore()
}
