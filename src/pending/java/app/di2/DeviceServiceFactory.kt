/*
 * Creates a DeviceServiceImpl for Koin and passes it the unqualified NetworkSource binding from
 * the calling scope, ignoring the call parameters.
 */
package app.di2

import device.DeviceServiceImpl
import network.NetworkSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope

class DeviceServiceFactory : Function2<KoinScope, ParametersHolder, DeviceServiceImpl> {
    override fun invoke(scope: KoinScope, params: ParametersHolder): DeviceServiceImpl {
        return DeviceServiceImpl(scope.get<NetworkSource>(NetworkSource::class, null))
    }
}
