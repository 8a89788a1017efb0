/*
 * Koin definition that hands out the ServicePermissionSource held in
 * Universe.servicePermissionSource.value rather than constructing one from the scope or
 * parameters.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe

class ServicePermissionSourceSingleton : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, permissions.ServicePermissionSource> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): permissions.ServicePermissionSource {
        return Universe.servicePermissionSource.value
    }
}
