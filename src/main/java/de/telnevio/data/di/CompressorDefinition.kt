/*
 * Builds an image Compressor bound to the Android context that Koin was started with, set to
 * quality 50 for every image it processes.
 */
package de.telnevio.data.di

import id.zelory.compressor.Compressor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CompressorDefinition : (Scope, DefinitionParameters) -> Compressor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Compressor {
        // androidContext() throws if Koin was started without an Android context, so this
        // definition only resolves after that context is registered.
        return Compressor(scope.androidContext()).setQuality(50)
    }
}
