/*
 * Builds LocalFilesStorage around the Android context registered with Koin. androidContext()
 * throws if Koin was started without one, so startup must supply it.
 */
package de.telnevio.data.di

import de.telnevio.data.service.source.local.LocalFilesStorage

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val LocalFilesStorageDefinition: (Scope, DefinitionParameters) -> LocalFilesStorage = {
        scope: Scope, _: DefinitionParameters ->
    LocalFilesStorage(scope.androidContext())
}
