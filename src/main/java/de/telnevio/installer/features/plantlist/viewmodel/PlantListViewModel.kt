/*
 * Turns the use case's plant stream into LiveData that the list screen observes. Each loadPlants
 * call cancels the previous preload and collector, asks the use case to start preloading for the
 * current searchQuery, and collects plantsState in viewModelScope. Loading passes through
 * unchanged, and each PlantListState is copied into a new state.
 */
package de.telnevio.installer.features.plantlist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.telnevio.domain.plants.interactors.GetPlantsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.presentation.base.KoinViewModel
import state.Loading
import app.dispatch2.PlantListState
import app.dispatch2.PlantState

class PlantListViewModel(val getPlantsUseCase: GetPlantsUseCase) :
    KoinViewModel() {

    val uiState: MutableLiveData<PlantState> = MutableLiveData()

    /**
     * The activity writes this before calling loadPlants, which reads it when the coroutine
     * starts.
     */
    var searchQuery = ""
    var loadJob: Job? = null

    fun loadPlants(isLoadMore: Boolean) {
        getPlantsUseCase.preloadJob?.cancel()
        loadJob?.cancel()
        // Because the previous job is cancelled first, at most one collector from this view model
        // writes uiState at a time.
        loadJob = viewModelScope.launch {
            getPlantsUseCase.startPlantListPreloading(searchQuery, isLoadMore)
            getPlantsUseCase.plantsState.collect { subState ->
                when (subState) {
                    is Loading -> uiState.value = Loading

                    is PlantListState -> {
                        // plantList is a Pair whose first element is the list; an empty list makes
                        // the else branch rebuild the pair as Pair(emptyList(), false). For
                        // example, Pair(emptyList(), true) becomes Pair(emptyList(), false), while
                        // isRefreshing is kept.
                        val hasResults = subState.plantList.first.isNotEmpty()
                        val isRefreshing = subState.isRefreshing
                        if (hasResults) {
                            uiState.value = PlantListState(
                                subState.plantList,
                                subState.isRefreshing,
                            )
                        } else {
                            uiState.value = PlantListState(
                                Pair(emptyList(), false),
                                isRefreshing,
                            )
                        }
                    }
                }
            }
        }
    }
}
