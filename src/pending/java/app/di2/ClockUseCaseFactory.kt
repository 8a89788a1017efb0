package app.di2

import clock.ClockUseCase
import app.api4.DeviceApi

/**
 * Builds ClockUseCase on the DeviceApi resolved from the scope.
 */
val ClockUseCaseFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    ClockUseCase(deviceDataSource = scope.b(DeviceApi::class, null) as DeviceApi)
}
