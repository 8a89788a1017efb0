/*
 * Supplies GetHistoryEnergyDataUseCase to Koin. Passing HistoryRepository::class to scope.get asks
 * for that exact type rather than inferring it, so the definition must be registered under
 * HistoryRepository.
 */
package de.telnevio.installer.di

import de.telnevio.domain.history_energy.interactor.GetHistoryEnergyDataUseCase
import de.telnevio.sdk.repository.HistoryRepository

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GetHistoryEnergyDataUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetHistoryEnergyDataUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetHistoryEnergyDataUseCase =
        GetHistoryEnergyDataUseCase(scope.get(HistoryRepository::class))
}
