/*
 * Koin definition lambda that builds DeviceStateObserver from the scope's AfciRepository and
 * ignores parameters.
 */
package app.di2

import afci.AfciRepository
import devicestate.DeviceStateObserver

val DeviceStateObserverFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    DeviceStateObserver(afciRepository = scope.get(AfciRepository::class, null) as AfciRepository)
}
