package app.di2

import device.DeviceServiceImpl
import network.NetworkSource
import parameters.ParametersHolder
import scope.KoinScope

/**
 * Each call creates a new DeviceServiceImpl around the NetworkSource resolved from the scope;
 * params are ignored.
 */
class DeviceServiceFactory : Function2<KoinScope, ParametersHolder, DeviceServiceImpl> {
    override fun invoke(scope: KoinScope, params: ParametersHolder): DeviceServiceImpl {
        return DeviceServiceImpl(scope.get<NetworkSource>(NetworkSource::class, null))
    }
}
