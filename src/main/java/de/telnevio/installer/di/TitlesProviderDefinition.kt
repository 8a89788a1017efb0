/*
 * Binds the TitlesProvider interface to TitlesProviderImp, built from the Android Context resolved
 * from the Koin scope.
 */
package de.telnevio.installer.di

import android.content.Context
import de.telnevio.domain.provider.TitlesProvider
import de.telnevio.installer.resources.TitlesProviderImp
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val TitlesProviderDefinition: (Scope, DefinitionParameters) -> TitlesProvider = { scope, _ ->
    val context = scope.get<Context>()
    TitlesProviderImp(context)
}
