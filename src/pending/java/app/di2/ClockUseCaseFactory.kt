/*
 * Koin definition lambda that builds ClockUseCase with the scope's DeviceApi as deviceDataSource
 * and ignores parameters.
 */
package app.di2

import clock.ClockUseCase
import app.api4.DeviceApi

val ClockUseCaseFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    ClockUseCase(deviceDataSource = scope.get(DeviceApi::class, null) as DeviceApi)
}
