/*
 * Creates a DeviceEventHandler for Koin from the NetworkSource resolved in the given scope.
 */
package app.di2

import device.DeviceEventHandler
import network.NetworkSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope

class DeviceEventHandlerFactory : Function2<KoinScope, ParametersHolder, DeviceEventHandler> {
    override fun invoke(scope: KoinScope, params: ParametersHolder): DeviceEventHandler {
        // A null qualifier selects the unqualified NetworkSource binding, and the call parameters
        // go unused.
        return DeviceEventHandler(
            scope.get<NetworkSource>(NetworkSource::class, null))
    }
}
