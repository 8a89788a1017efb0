/*
 * Serves as a Koin definition function that constructs a DownloadCustomerTemplatesUseCase from the
 * given scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.DownloadCustomerTemplatesUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DownloadCustomerTemplatesUseCaseDefinition :
    (Scope, DefinitionParameters) -> DownloadCustomerTemplatesUseCase {
    /**
     * Its only dependency is resolved from the scope using the type the constructor declares.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        DownloadCustomerTemplatesUseCase(scope.get())
}
