/*
 * Koin definition that returns the AccessSource found in Universe.accessSource.value, so the
 * instance comes from Universe rather than from the scope.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe

class AccessSourceSingleton : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, access.AccessSource> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): access.AccessSource {
        return Universe.accessSource.value
    }
}
