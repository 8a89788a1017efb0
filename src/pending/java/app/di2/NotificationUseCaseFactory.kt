package app.di2

import device.DeviceRepository
import app.repository2.DeviceHolder

/**
 * Builds DeviceHolder on the device.DeviceRepository resolved from the scope.
 */
val NotificationUseCaseFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    DeviceHolder(deviceRepository = scope.b(DeviceRepository::class, null) as DeviceRepository)
}
