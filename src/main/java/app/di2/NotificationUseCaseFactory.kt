/*
 * Koin definition lambda that wraps the scope's device.DeviceRepository in a DeviceHolder and
 * ignores parameters.
 */
package app.di2

import device.DeviceRepository
import app.repository2.DeviceHolder

val NotificationUseCaseFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    DeviceHolder(scope.get(DeviceRepository::class, null) as DeviceRepository)
}
