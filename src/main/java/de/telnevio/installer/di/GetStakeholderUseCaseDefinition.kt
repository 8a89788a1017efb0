/*
 * Creates GetStakeholderUseCase for Koin. The repository argument is resolved from the scope by
 * its declared parameter type, and a missing definition makes resolution fail.
 */
package de.telnevio.installer.di

import de.telnevio.domain.plants.interactors.GetStakeholderUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GetStakeholderUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetStakeholderUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetStakeholderUseCase =
        GetStakeholderUseCase(repository = scope.get())
}
