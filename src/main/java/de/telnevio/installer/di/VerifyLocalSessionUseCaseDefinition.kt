/*
 * Serves as a Koin definition function that constructs a VerifyLocalSessionUseCase from the given
 * scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.savecredential.interactor.VerifyLocalSessionUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object VerifyLocalSessionUseCaseDefinition : (Scope, DefinitionParameters) -> VerifyLocalSessionUseCase {
    /**
     * Its single dependency is resolved from the scope by the type the constructor expects.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        VerifyLocalSessionUseCase(scope.get())
}
