package app.di2

import de.telnevio.apps.android.universe.Universe

/**
 * Returns the network source held by Universe instead of building one.
 */
class NetworkSourceSingleton : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, network.NetworkSource> {
    override fun invoke(scope: xn.a_2, params: un.a_2): network.NetworkSource {
        return Universe.networkSource.value
    }
}
