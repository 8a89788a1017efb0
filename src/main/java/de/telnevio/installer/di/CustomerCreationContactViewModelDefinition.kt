/*
 * Builds a CustomerCreationContactViewModel for Koin from four use cases taken from the scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.DeleteAllContactUseCase
import de.telnevio.domain.customer.interactor.GetCustomerContactUseCase
import de.telnevio.domain.customer.interactor.StoreCustomerContactUseCase
import de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationContactViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Matching Koin's definition shape, Scope.(ParametersHolder) -> T, lets this object stand in for a
 * definition lambda; each call returns a fresh view model.
 */
internal object CustomerCreationContactViewModelDefinition : Function2<Scope, DefinitionParameters, CustomerCreationContactViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomerCreationContactViewModel {
	    val sccuc: StoreCustomerContactUseCase = scope.get()
	    val gccuc: GetCustomerContactUseCase = scope.get()
	    val dacuc: DeleteAllContactUseCase = scope.get()
	    val gcuuc: GetCachedUsernameUseCase = scope.get()
        // The constructor takes these positionally, in this order.
        return CustomerCreationContactViewModel(sccuc, gccuc, dacuc, gcuuc)
    }
}
