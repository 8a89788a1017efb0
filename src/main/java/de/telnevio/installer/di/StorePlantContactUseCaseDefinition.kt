/*
 * Creates StorePlantContactUseCase for Koin. invoke resolves the repository from the scope using
 * the type of the named constructor parameter it fills.
 */
package de.telnevio.installer.di

import de.telnevio.domain.plant_registration.interactor.StorePlantContactUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object StorePlantContactUseCaseDefinition :
    Function2<Scope, DefinitionParameters, StorePlantContactUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): StorePlantContactUseCase =
        StorePlantContactUseCase(repository = scope.get())
}
