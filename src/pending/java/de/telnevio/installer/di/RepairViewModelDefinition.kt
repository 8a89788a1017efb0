/*
 * Builds a RepairViewModel for Koin from GetProductsUseCase and GetGuidelinesUseCase, both
 * resolved out of the scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.service.interactor.GetGuidelinesUseCase
import de.telnevio.domain.service.interactor.GetProductsUseCase
import de.telnevio.installer.features.service.repair.viewmodel.RepairViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object RepairViewModelDefinition : Function2<Scope, DefinitionParameters, RepairViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RepairViewModel {
	    val gpuc: GetProductsUseCase = scope.get()
	    val gguc: GetGuidelinesUseCase = scope.get()
        // The order matches the constructor's parameters, which are passed positionally rather
        // than by name.
        return RepairViewModel(gpuc, gguc)
    }
}
