/*
 * Builds a CustomerCreationSharedViewModel for Koin from a single GetSettingsUseCase resolved out
 * of the scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.GetSettingsUseCase
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomerCreationSharedViewModelDefinition : Function2<Scope, DefinitionParameters, CustomerCreationSharedViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomerCreationSharedViewModel {
	    // Resolved by its declared type; Koin throws if the scope has no definition for it.
	    val gsuc: GetSettingsUseCase = scope.get()
        return CustomerCreationSharedViewModel(gsuc)
    }
}
