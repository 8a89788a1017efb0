/*
 * Koin definition lambda that builds FirmwareUpdateUrlsRepositoryImpl from the scope's
 * ScreenDependencies, passed positionally, and ignores parameters.
 */
package app.di2

import de.telnevio.data.remoteconfig.repository.FirmwareUpdateUrlsRepositoryImpl
import app.screen.ScreenDependencies

val RemoteConfigRepositoryFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    FirmwareUpdateUrlsRepositoryImpl(scope.get(ScreenDependencies::class, null) as ScreenDependencies)
}
