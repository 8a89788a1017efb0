/*
 * Serves as a Koin definition function that constructs a DeleteAllImagesUseCase from the given
 * scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.DeleteAllImagesUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteAllImagesUseCaseDefinition :
    (Scope, DefinitionParameters) -> DeleteAllImagesUseCase {
    /**
     * Its single constructor argument is looked up in the scope by the inferred parameter type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        DeleteAllImagesUseCase(scope.get())
}
