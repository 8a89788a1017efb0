/*
 * Hands Koin the EnergyBalanceRepository exposed by the SMA SDK object, rather than constructing
 * one.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.EnergyBalanceRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The [EnergyBalanceRepository] creation definition.
 */
internal object EnergyBalanceRepositoryDefinition :
    (Scope, DefinitionParameters) -> EnergyBalanceRepository {
    /**
     * The value comes from the recent-energy property of SMA, read anew on each resolution; scope
     * and params are not used.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): EnergyBalanceRepository =
        SMA.recentEnergyBalanceRepository
}
