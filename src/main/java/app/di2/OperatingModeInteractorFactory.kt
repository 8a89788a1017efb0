/*
 * Resolves DeviceRepository without a qualifier from the supplied Koin scope and constructs an
 * app.repository2 NetworkHolder from it; each invoke yields a separate NetworkHolder instance.
 */
package app.di2

import device.DeviceRepository
import app.repository2.NetworkHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class OperatingModeInteractorFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val deviceRepository = scope.get<DeviceRepository>(DeviceRepository::class, null)
        return NetworkHolder(deviceRepository)
    }
}
