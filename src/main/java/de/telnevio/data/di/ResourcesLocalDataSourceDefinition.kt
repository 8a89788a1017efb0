/*
 * Builds ResourcesLocalDataSource from the Android context held by Koin and a user provider
 * resolved by type from the scope. Construction fails if either is unavailable.
 */
package de.telnevio.data.di

import de.telnevio.data.resources.sources.local.ResourcesLocalDataSource

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val resourcesLocalDataSourceDefinition: (Scope, DefinitionParameters) -> ResourcesLocalDataSource = {
        scope: Scope, _: DefinitionParameters ->
    ResourcesLocalDataSource(
        context = scope.androidContext(),
        userProvider = scope.get()
    )
}
