package app.dispatch2

import app.measure.PlantUiEntity

/**
 * State holding the list of plants shown in the UI.
 *
 * @property plantList A pair containing a list of plants and a boolean flag.
 * @property isRefreshing Whether the list is being refreshed.
 *
 * @see PlantState
 */
class PlantListState(val plantList: Pair<List<PlantUiEntity>, Boolean>, val isRefreshing: Boolean): PlantState()
