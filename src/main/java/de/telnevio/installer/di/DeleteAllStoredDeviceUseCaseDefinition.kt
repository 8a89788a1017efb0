/*
 * Builds a DeleteAllStoredDeviceUseCase for Koin. invoke resolves its repository from the given
 * scope by the constructor parameter's type, so that type needs a definition there or the lookup
 * fails.
 */
package de.telnevio.installer.di

import de.telnevio.domain.plant_registration.interactor.DeleteAllStoredDeviceUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteAllStoredDeviceUseCaseDefinition :
    Function2<Scope, DefinitionParameters, DeleteAllStoredDeviceUseCase> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): DeleteAllStoredDeviceUseCase =
        DeleteAllStoredDeviceUseCase(repository = scope.get())
}
