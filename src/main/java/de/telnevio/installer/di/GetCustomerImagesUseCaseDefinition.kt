/*
 * Serves as a Koin definition function that constructs a GetCustomerImagesUseCase from the given
 * scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.GetCustomerImagesUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCustomerImagesUseCaseDefinition :
    (Scope, DefinitionParameters) -> GetCustomerImagesUseCase {
    /**
     * Its single dependency is resolved from the scope by the constructor parameter type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetCustomerImagesUseCase(scope.get())
}
