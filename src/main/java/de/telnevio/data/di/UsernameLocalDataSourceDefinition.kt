/*
 * Constructs UsernameLocalDataSource with its username dependency resolved by type from the Koin
 * scope. Injection-time parameters are not used.
 */
package de.telnevio.data.di

import de.telnevio.data.user.login.source.local.pref.UsernameLocalDataSource

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val UsernameLocalDataSourceDefinition: (Scope, DefinitionParameters) -> UsernameLocalDataSource = {
        scope: Scope, _: DefinitionParameters ->
    UsernameLocalDataSource(username = scope.get())
}
