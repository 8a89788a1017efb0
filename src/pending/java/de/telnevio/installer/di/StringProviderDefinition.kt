/*
 * Binds the StringProvider interface to StringProviderImp, created from the Android Context
 * resolved from the Koin scope.
 */
package de.telnevio.installer.di

import android.content.Context
import de.telnevio.domain.provider.StringProvider
import de.telnevio.installer.resources.StringProviderImp
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val StringProviderDefinition: (Scope, DefinitionParameters) -> StringProvider = { scope, _ ->
    val context = scope.get<Context>()
    StringProviderImp(context)
}
