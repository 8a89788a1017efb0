/*
 * Builds a ConsumptionDataLocalDataSource for Koin by resolving its DAO and its shared-preferences
 * dependency from the scope by type. Any parameters passed to the definition are ignored.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.source.local.ConsumptionDataLocalDataSource

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val ConsumptionDataLocalDataSourceDefinition: (Scope, DefinitionParameters) -> ConsumptionDataLocalDataSource = {
        scope: Scope, _: DefinitionParameters ->
    ConsumptionDataLocalDataSource(
        consumptionDAO = scope.get(),
        consumptionSharedPref = scope.get()
    )
}
