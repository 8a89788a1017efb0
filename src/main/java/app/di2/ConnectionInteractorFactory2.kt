/*
 * Koin factory function that resolves the default DeviceRepository and ConnectionStore from the
 * calling scope and passes them, in that order, to the app.repository2 ConfigHolder constructor.
 */
package app.di2

import device.DeviceRepository
import app.repository2.ConfigHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import connection.ConnectionStore

class ConnectionInteractorFactory2 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val deviceRepository = scope.get<DeviceRepository>(DeviceRepository::class, null)
        val configSource = scope.get<ConnectionStore>(ConnectionStore::class, null)
        return ConfigHolder(deviceRepository, configSource)
    }
}
