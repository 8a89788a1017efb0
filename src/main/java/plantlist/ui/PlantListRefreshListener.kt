/*
 * Handles pull-to-refresh on the plant list: it sets Loading unless the list spinner already
 * shows, hides the swipe spinner, clears the search text and the adapter, then reloads the plants.
 */
package plantlist.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import databinding.PlantListBinding
import de.telnevio.installer.features.plantlist.view.PlantListActivity
import state.Loading

class PlantListRefreshListener(
    val binding: PlantListBinding,
    val activity: PlantListActivity
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val listLoading = binding.listLoading
        // 0 is View.VISIBLE.
        if (listLoading.visibility != 0) {
            activity.viewModel.uiState.value = Loading
        }
        binding.swipeRefresh.isRefreshing = false
        binding.searchField.text.clear()
        activity.adapter.clearItems()
        activity.viewModel.loadPlants(true)
    }

}
