/*
 * Koin definition lambda that builds PlantListViewModel with the GetPlantsUseCase resolved from
 * the scope; the parameters holder is unused.
 */
package app.di2

import de.telnevio.domain.plants.interactors.GetPlantsUseCase
import de.telnevio.installer.features.plantlist.viewmodel.PlantListViewModel

val PlantListViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    PlantListViewModel(
        getPlantsUseCase = scope.get(GetPlantsUseCase::class, null) as GetPlantsUseCase,
    )
}
