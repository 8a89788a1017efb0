/*
 * Builds GetPlantRegistrationContactsUseCase each time Koin resolves this definition. Its
 * repository is fetched from the scope by the constructor parameter's type, so that repository
 * type must be registered there.
 */
package de.telnevio.installer.di

import de.telnevio.domain.plant_registration.interactor.GetPlantRegistrationContactsUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPlantRegistrationContactsUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetPlantRegistrationContactsUseCase> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetPlantRegistrationContactsUseCase =
        GetPlantRegistrationContactsUseCase(repository = scope.get())
}
