package app.di2

import de.telnevio.apps.android.universe.Universe

/**
 * Returns the Universe-held service permission source instead of creating one.
 */
class ServicePermissionSourceSingleton : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, permissions.ServicePermissionSource> {
    override fun invoke(scope: xn.a_2, params: un.a_2): permissions.ServicePermissionSource {
        return Universe.servicePermissionSource.value
    }
}
