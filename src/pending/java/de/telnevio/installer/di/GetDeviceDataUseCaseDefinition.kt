/*
 * Serves as a Koin definition function that constructs a GetDeviceDataUseCase from the given
 * scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.failure_report.interactor.GetDeviceDataUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDeviceDataUseCaseDefinition : (Scope, DefinitionParameters) -> GetDeviceDataUseCase {
    /**
     * Its one dependency is resolved from the scope by the constructor parameter's inferred type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetDeviceDataUseCase(scope.get())
}
