package app.di2

import afci.AfciRepository
import devicestate.DeviceStateObserver

/**
 * Builds DeviceStateObserver on the AfciRepository resolved from the scope.
 */
val DeviceStateObserverFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    DeviceStateObserver(afciRepository = scope.b(AfciRepository::class, null) as AfciRepository)
}
