/*
 * Supplies Koin with a CurrentUserLocalDataSource whose user DAO is looked up by type in the
 * calling scope. Definition parameters go unused.
 */
package de.telnevio.data.di

import de.telnevio.data.user.login.source.local.CurrentUserLocalDataSource

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val CurrentUserLocalDataSourceDefinition: (Scope, DefinitionParameters) -> CurrentUserLocalDataSource = {
        scope: Scope, _: DefinitionParameters ->
    CurrentUserLocalDataSource(userDAO = scope.get())
}
