/*
 * Koin definition lambda for CustomerPlantLocationLocalDataSource. The location DAO comes from the
 * scope by type, while the ParametersHolder argument, aliased as DefinitionParameters, is ignored.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.source.local.CustomerPlantLocationLocalDataSource

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val CustomerPlantLocationLocalDataSourceDefinition:
    (Scope, DefinitionParameters) -> CustomerPlantLocationLocalDataSource =
    { scope: Scope, _: DefinitionParameters ->
        CustomerPlantLocationLocalDataSource(locationDao = scope.get())
    }
