/*
 * Serves as a Koin definition function that constructs a DeleteImageUseCase from the given scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.DeleteImageUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteImageUseCaseDefinition : (Scope, DefinitionParameters) -> DeleteImageUseCase {
    /**
     * Each call builds a new instance, with its one dependency resolved by inferred type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        DeleteImageUseCase(scope.get())
}
