/*
 * Constructs GetLiveEnergyDataUseCase from two repositories looked up in the scope. Each lookup
 * names its class explicitly, and they are passed by position, so live-balance first and
 * energy-balance second must match the constructor's order.
 */
package de.telnevio.installer.di

import de.telnevio.domain.liveenergy.interactor.GetLiveEnergyDataUseCase
import de.telnevio.sdk.repository.EnergyBalanceRepository
import de.telnevio.sdk.repository.LiveEnergyBalanceRepository

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GetLiveEnergyDataUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetLiveEnergyDataUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetLiveEnergyDataUseCase = GetLiveEnergyDataUseCase(
        scope.get(LiveEnergyBalanceRepository::class),
        scope.get(EnergyBalanceRepository::class)
    )
}
