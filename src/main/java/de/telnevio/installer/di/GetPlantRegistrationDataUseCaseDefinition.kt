/*
 * Assembles GetPlantRegistrationDataUseCase from three repositories. Each scope.get() is typed by
 * the named parameter it fills, so the contacts, product-device and repo types must all have
 * definitions in the scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.plant_registration.interactor.GetPlantRegistrationDataUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPlantRegistrationDataUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetPlantRegistrationDataUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPlantRegistrationDataUseCase =
        GetPlantRegistrationDataUseCase(
            contactsRepository = scope.get(),
            productDevicesRepository = scope.get(),
            repo = scope.get()
        )
}
