package app.di2

import currentuser.CurrentUserRepository
import devicesettings.DeviceSettings

/**
 * Builds DeviceSettings from the CurrentUserRepository resolved from the scope.
 */
val ValneViaInteractorFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    DeviceSettings(currentUserRepository = scope.b(CurrentUserRepository::class, null) as CurrentUserRepository)
}
