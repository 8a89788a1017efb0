/*
 * Koin definition lambda that builds DeviceSettings with the scope's CurrentUserRepository and
 * ignores parameters.
 */
package app.di2

import currentuser.CurrentUserRepository
import devicesettings.DeviceSettings

val ValneViaInteractorFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    DeviceSettings(currentUserRepository = scope.get(CurrentUserRepository::class, null) as CurrentUserRepository)
}
