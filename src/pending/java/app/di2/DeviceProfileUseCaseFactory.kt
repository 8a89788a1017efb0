package app.di2

import norroren.repository.NorroRenRepository
import app.settings2.SettingsHolder

/**
 * Wraps the scope's NorroRenRepository in a SettingsHolder; the second parameter is ignored.
 */
val DeviceProfileUseCaseFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    SettingsHolder(deviceDataSource = scope.get(NorroRenRepository::class, null) as NorroRenRepository)
}
