/*
 * Supplies Koin with the UnitRequestApi read from Universe.unitRequestApiLazy instead of resolving
 * anything, so the scope and parameters go unused.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe
import org.koin.core.parameter.ParametersHolder
import remote.unitrequest.UnitRequestApi
import org.koin.core.scope.Scope as KoinScope

class UniverseUnitRequestApiProvider : Function2<KoinScope, ParametersHolder, UnitRequestApi> {
    override fun invoke(scope: KoinScope, parametersHolder: ParametersHolder): UnitRequestApi {
        return Universe.unitRequestApiLazy.value
    }
}
