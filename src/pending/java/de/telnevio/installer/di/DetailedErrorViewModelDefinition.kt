/*
 * Builds a DetailedErrorViewModel for Koin from one GetDetailedErrorUseCase looked up in the
 * scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.service.interactor.GetDetailedErrorUseCase
import de.telnevio.installer.features.service.failure.viewmodel.DetailedErrorViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DetailedErrorViewModelDefinition : Function2<Scope, DefinitionParameters, DetailedErrorViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DetailedErrorViewModel {
	    val gdeuc: GetDetailedErrorUseCase = scope.get()
        // Each invoke constructs a new instance; reuse, if any, is decided by the Koin
        // registration.
        return DetailedErrorViewModel(gdeuc)
    }
}
