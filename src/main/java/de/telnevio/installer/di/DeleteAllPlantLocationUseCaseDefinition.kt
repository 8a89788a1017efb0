/*
 * Serves as a Koin definition function that constructs a DeleteAllPlantLocationUseCase from the
 * given scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.DeleteAllPlantLocationUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteAllPlantLocationUseCaseDefinition :
    (Scope, DefinitionParameters) -> DeleteAllPlantLocationUseCase {
    /**
     * Its one dependency is resolved from the scope by the type the constructor expects.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        DeleteAllPlantLocationUseCase(scope.get())
}
