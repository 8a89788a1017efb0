/*
 * Serves as a Koin definition function that constructs a DeleteAllRooftopUseCase from the given
 * scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.DeleteAllRooftopUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteAllRooftopUseCaseDefinition :
    (Scope, DefinitionParameters) -> DeleteAllRooftopUseCase {
    /**
     * Its single dependency is resolved from the scope by the constructor parameter's type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        DeleteAllRooftopUseCase(scope.get())
}
