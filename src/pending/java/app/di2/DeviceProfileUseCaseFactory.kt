package app.di2

import norroren.repository.NorroRenRepository
import app.settings2.SettingsHolder

/**
 * Wraps the scope's NorroRenRepository in a SettingsHolder; the second parameter is ignored.
 */
val DeviceProfileUseCaseFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    SettingsHolder(deviceDataSource = scope.b(NorroRenRepository::class, null) as NorroRenRepository)
}
