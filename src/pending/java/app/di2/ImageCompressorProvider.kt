/*
 * Builds an ImageCompressorImpl for Koin from an Android context and a ResultSource, both obtained
 * through the given scope.
 */
package app.di2

import androidcontext.AndroidContextProvider
import app.apierror.ResultSource
import de.telnevio.data.base.ImageCompressorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope

class ImageCompressorProvider : Function2<KoinScope, ParametersHolder, ImageCompressorImpl> {
    override fun invoke(koinScope: KoinScope, params: ParametersHolder): ImageCompressorImpl {
        // The context comes through AndroidContextProvider with the same scope, and ResultSource
        // comes from its unqualified binding; the parameters are unused.
        val context = AndroidContextProvider.getContext(koinScope)
        val source: ResultSource = koinScope.get(ResultSource::class, null)
        return ImageCompressorImpl(context, source)
    }
}
