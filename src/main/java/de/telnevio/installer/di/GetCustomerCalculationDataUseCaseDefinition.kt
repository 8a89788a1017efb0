package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.GetCustomerCalculationDataUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCustomerCalculationDataUseCaseDefinition :
    (Scope, DefinitionParameters) -> GetCustomerCalculationDataUseCase {
    /**
     * Each scope.get() infers its type from the constructor parameter position, so the five
     * arguments must keep constructor order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetCustomerCalculationDataUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
