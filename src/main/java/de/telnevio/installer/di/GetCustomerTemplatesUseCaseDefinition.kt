/*
 * Serves as a Koin definition function that constructs a GetCustomerTemplatesUseCase from the
 * given scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.GetCustomerTemplatesUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCustomerTemplatesUseCaseDefinition :
    (Scope, DefinitionParameters) -> GetCustomerTemplatesUseCase {
    /**
     * Its one constructor dependency is resolved from the scope by its inferred type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetCustomerTemplatesUseCase(scope.get())
}
