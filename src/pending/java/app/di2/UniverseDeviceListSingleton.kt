/*
 * Hands Koin the GridSettingRepository stored in Universe.gridSettingRepositoryLazy; the cast
 * throws ClassCastException if that Lazy holds another type.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe
import app.gridsetting.GridSettingRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class UniverseDeviceListSingleton : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val dependency = Universe.gridSettingRepositoryLazy.value
        return dependency as GridSettingRepository
    }
}
