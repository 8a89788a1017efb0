package state

import app.dispatch2.PlantState

/** The plant list is being loaded (PlantListViewModel's uiState while GetPlantsUseCase fetches). */
object Loading : PlantState()
