/*
 * Provides StorePlantProductDeviceUseCase to Koin. Its repository is fetched from the scope with
 * the type inferred from the constructor argument, so that type must be registered.
 */
package de.telnevio.installer.di

import de.telnevio.domain.plant_registration.interactor.StorePlantProductDeviceUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object StorePlantProductDeviceUseCaseDefinition :
    Function2<Scope, DefinitionParameters, StorePlantProductDeviceUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): StorePlantProductDeviceUseCase =
        StorePlantProductDeviceUseCase(repository = scope.get())
}
