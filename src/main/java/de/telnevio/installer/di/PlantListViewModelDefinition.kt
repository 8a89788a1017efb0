/*
 * Builds a PlantListViewModel for Koin by resolving a GetPlantsUseCase from the scope and passing
 * it to the constructor.
 */
package de.telnevio.installer.di

import de.telnevio.domain.plants.interactors.GetPlantsUseCase
import de.telnevio.installer.features.plantlist.viewmodel.PlantListViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlantListViewModelDefinition : Function2<Scope, DefinitionParameters, PlantListViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlantListViewModel {
	    // Koin throws here if no GetPlantsUseCase definition is visible.
	    val gpuc: GetPlantsUseCase = scope.get()
        return PlantListViewModel(gpuc)
    }
}
