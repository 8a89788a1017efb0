/*
 * Builds RegisterCommissioningDataUseCase when Koin resolves it. The repository comes from the
 * scope, keyed by the constructor parameter's type, which therefore needs a registered definition
 * for construction to succeed.
 */
package de.telnevio.installer.di

import de.telnevio.domain.plant_registration.interactor.RegisterCommissioningDataUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterCommissioningDataUseCaseDefinition :
    Function2<Scope, DefinitionParameters, RegisterCommissioningDataUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterCommissioningDataUseCase =
        RegisterCommissioningDataUseCase(
            repository = scope.get()
        )
}
