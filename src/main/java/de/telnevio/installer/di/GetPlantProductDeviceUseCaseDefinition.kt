/*
 * Provides GetPlantProductDeviceUseCase to Koin. invoke fills its single repository argument from
 * the scope, with the type inferred from that argument, so a matching definition must exist.
 */
package de.telnevio.installer.di

import de.telnevio.domain.plant_registration.interactor.GetPlantProductDeviceUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPlantProductDeviceUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetPlantProductDeviceUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPlantProductDeviceUseCase =
        GetPlantProductDeviceUseCase(repository = scope.get())
}
