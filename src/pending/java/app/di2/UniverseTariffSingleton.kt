/*
 * Returns the DeviceListRepository kept in Universe.deviceListRepositoryLazy, so every invoke
 * yields the same object that the Lazy holds once it is initialized.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe
import devices.DeviceListRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class UniverseTariffSingleton : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val dependency = Universe.deviceListRepositoryLazy.value
        return dependency as DeviceListRepository
    }
}
