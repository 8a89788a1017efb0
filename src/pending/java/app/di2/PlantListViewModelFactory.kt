package app.di2

import de.telnevio.domain.plants.interactors.GetPlantsUseCase
import de.telnevio.installer.features.plantlist.viewmodel.PlantListViewModel

/**
 * Builds PlantListViewModel around a GetPlantsUseCase resolved from the scope.
 */
val PlantListViewModelFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    PlantListViewModel(
        getPlantsUseCase = scope.b(GetPlantsUseCase::class, null) as GetPlantsUseCase,
    )
}
