package app.di2

import afci.AfciRepository
import devicestate.DeviceStateInteractor

/**
 * Builds DeviceStateInteractor on the AfciRepository resolved from the scope.
 */
val DeviceStateInteractorFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    DeviceStateInteractor(afciRepository = scope.b(AfciRepository::class, null) as AfciRepository)
}
