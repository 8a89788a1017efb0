/*
 * Creates a DeleteUserContactsUseCase when Koin calls invoke. The repository comes from the scope,
 * and the parameter's declared type is the lookup key Koin uses.
 */
package de.telnevio.installer.di

import de.telnevio.domain.plant_registration.interactor.DeleteUserContactsUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteUserContactsUseCaseDefinition :
    Function2<Scope, DefinitionParameters, DeleteUserContactsUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteUserContactsUseCase =
        DeleteUserContactsUseCase(repository = scope.get())
}
