/*
 * Serves as a Koin definition function that constructs a GetDeviceOrientationUseCase from the
 * given scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.sensor.interactor.GetDeviceOrientationUseCase
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDeviceOrientationUseCaseDefinition :
    (Scope, DefinitionParameters) -> GetDeviceOrientationUseCase {
    /**
     * Its single dependency is resolved from the scope by the constructor's expected type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetDeviceOrientationUseCase(scope.get())
}
