/*
 * Builds a CustomerCreationConsumptionViewModel for Koin: five use cases are resolved from the
 * scope one by one and handed to the constructor in a fixed order.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.DeleteConsumptionUIDataUseCase
import de.telnevio.domain.customer.interactor.GetConsDataInSharedPrefsUseCase
import de.telnevio.domain.customer.interactor.SaveConsumptionDetailsUseCase
import de.telnevio.domain.customer.interactor.StoreConsDataInSharedPrefsUseCase
import de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationConsumptionViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomerCreationConsumptionViewModelDefinition : Function2<Scope, DefinitionParameters, CustomerCreationConsumptionViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomerCreationConsumptionViewModel {
	    // Each get looks up a dependency by its declared type; if the scope has no definition for
	    // that type, Koin throws and no view model is created.
	    val gcuuc: GetCachedUsernameUseCase = scope.get()
	    val scduc: SaveConsumptionDetailsUseCase = scope.get()
	    val scdispuc: StoreConsDataInSharedPrefsUseCase = scope.get()
	    val gcdispuc: GetConsDataInSharedPrefsUseCase = scope.get()
	    val dcuiduc: DeleteConsumptionUIDataUseCase = scope.get()
        // Arguments are positional, so their order must follow the constructor's parameter list.
        return CustomerCreationConsumptionViewModel(gcuuc, scduc, scdispuc, gcdispuc, dcuiduc)
    }
}
