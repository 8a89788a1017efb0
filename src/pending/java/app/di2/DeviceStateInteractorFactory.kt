/*
 * Koin definition lambda that builds DeviceStateInteractor from the scope's AfciRepository and
 * ignores parameters.
 */
package app.di2

import afci.AfciRepository
import devicestate.DeviceStateInteractor

val DeviceStateInteractorFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    DeviceStateInteractor(afciRepository = scope.get(AfciRepository::class, null) as AfciRepository)
}
