package app.di2

import de.telnevio.apps.android.universe.Universe

/**
 * Returns the access source held by Universe instead of building one.
 */
class AccessSourceSingleton : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, access.AccessSource> {
    override fun invoke(scope: xn.a_2, params: un.a_2): access.AccessSource {
        return Universe.accessSource.value
    }
}
