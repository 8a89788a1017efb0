/*
 * Lets Koin inject the live energy balance repository by forwarding the instance held on the SMA
 * SDK object.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.LiveEnergyBalanceRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The [LiveEnergyBalanceRepository] creation definition.
 */
internal object LiveEnergyBalanceRepositoryDefinition :
    (Scope, DefinitionParameters) -> LiveEnergyBalanceRepository {
    /**
     * Reads SMA.liveEnergyBalanceRepository each time Koin resolves this definition; scope and
     * parameters play no part.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): LiveEnergyBalanceRepository =
        SMA.liveEnergyBalanceRepository
}
