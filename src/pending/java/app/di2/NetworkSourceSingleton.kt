/*
 * Koin definition that returns Universe.networkSource.value, so the NetworkSource comes from
 * Universe instead of being built here from the scope.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe

class NetworkSourceSingleton : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, network.NetworkSource> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): network.NetworkSource {
        return Universe.networkSource.value
    }
}
