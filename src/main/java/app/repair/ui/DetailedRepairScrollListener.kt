/*
 * Keeps the pager title showing "step X of N" while the list scrolls, based on the first item that
 * is fully on screen. The total shown is the adapter's steps count plus one, so with 3 steps and
 * position 0 the string gets the arguments 1 and 4.
 */
package app.repair.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.PagerScreenBinding
import de.telnevio.installer.features.service.repair.view.DetailedRepairActivity

internal class DetailedRepairScrollListener(
    private val binding: PagerScreenBinding,
    private val activity: DetailedRepairActivity,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The cast throws if the RecyclerView uses any layout manager other than a
        // LinearLayoutManager.
        val firstCompletelyVisibleItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        // The value -1 means no item is fully visible, for example halfway through a swipe, so the
        // title keeps its last text.
        if (firstCompletelyVisibleItemPosition != -1) binding.titleText.text = activity.getString(
            de.telnevio.installer.R.string.of_n_steps,
            firstCompletelyVisibleItemPosition + 1,
            activity.adapter.steps.size + 1
        )
    }
}
