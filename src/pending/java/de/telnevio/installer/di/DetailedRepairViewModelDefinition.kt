/*
 * Builds a DetailedRepairViewModel for Koin from one GetRepairCaseUseCase looked up in the scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.service.interactor.GetRepairCaseUseCase
import de.telnevio.installer.features.service.repair.viewmodel.DetailedRepairViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DetailedRepairViewModelDefinition : Function2<Scope, DefinitionParameters, DetailedRepairViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DetailedRepairViewModel {
	    // Looked up by the declared type, so Koin throws if the scope has no GetRepairCaseUseCase.
	    val grcuc: GetRepairCaseUseCase = scope.get()
        return DetailedRepairViewModel(grcuc)
    }
}
