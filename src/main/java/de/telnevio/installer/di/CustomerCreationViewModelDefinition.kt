/*
 * Builds a CustomerCreationViewModel for Koin, resolving its one dependency,
 * DeleteProjectPlanningDataUseCase, from the scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.DeleteProjectPlanningDataUseCase
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomerCreationViewModelDefinition : Function2<Scope, DefinitionParameters, CustomerCreationViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomerCreationViewModel {
	    val dppduc: DeleteProjectPlanningDataUseCase = scope.get()
        // A new view model is made on every invoke; whether Koin reuses it depends on how the
        // definition is registered.
        return CustomerCreationViewModel(dppduc)
    }
}
