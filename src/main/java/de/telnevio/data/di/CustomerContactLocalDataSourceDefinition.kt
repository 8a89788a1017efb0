/*
 * Creates a CustomerContactLocalDataSource for Koin, resolving the contact DAO by type from the
 * scope. Resolution fails if no matching definition is registered.
 */
package de.telnevio.data.di

import de.telnevio.data.customer.source.local.CustomerContactLocalDataSource

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val CustomerContactLocalDataSourceDefinition: (Scope, DefinitionParameters) -> CustomerContactLocalDataSource = {
        scope: Scope, _: DefinitionParameters ->
    CustomerContactLocalDataSource(contactDAO = scope.get())
}
