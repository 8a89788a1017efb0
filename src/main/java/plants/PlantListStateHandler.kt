package plants

import android.view.View
import app.dispatch2.PlantListState
import app.dispatch2.PlantState
import de.telnevio.installer.features.plantlist.view.PlantListActivity
import state.Loading

/**
 * Shows the plant list's state on the screen: the list's loading indicator while loading; a page
 * of plants replaces the list, or is appended to it when the page says so (the pair's second
 * value); an empty result shows the empty hint.
 */
class PlantListStateHandler(private val activity: PlantListActivity) {

    fun handlePlantListState(state: PlantState) {
        val binding = activity.binding ?: return
        when (state) {
            is Loading -> {
                binding.listLoading.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            }
            is PlantListState -> {
                val (plants, append) = state.plantList
                if (!append) activity.adapter.items.clear()
                activity.adapter.items.addAll(plants)
                activity.adapter.notifyDataSetChanged()
                // The list's indicator stays while more pages are to come (isRefreshing false).
                binding.listLoading.visibility = if (state.isRefreshing) View.GONE else View.VISIBLE
                binding.emptyView.visibility =
                    if (state.isRefreshing && activity.adapter.items.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
