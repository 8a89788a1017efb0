/*
 * Supplies Koin with a DisplaySalesSupportResultsViewModel that gets the calculation-data and
 * cached-username use cases, both resolved from the scope when the definition runs; the parameters
 * holder is not read.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.GetCustomerCalculationDataUseCase
import de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase
import de.telnevio.installer.features.customer.viewmodel.DisplaySalesSupportResultsViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val DisplaySalesSupportResultsViewModelDefinition:
        (Scope, DefinitionParameters) -> DisplaySalesSupportResultsViewModel =
    { scope, _ ->
        DisplaySalesSupportResultsViewModel(
            scope.get<GetCustomerCalculationDataUseCase>(),
            scope.get<GetCachedUsernameUseCase>()
        )
    }
