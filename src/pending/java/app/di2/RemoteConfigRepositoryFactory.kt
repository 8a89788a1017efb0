package app.di2

import de.telnevio.data.remoteconfig.repository.FirmwareUpdateUrlsRepositoryImpl
import app.screen.ScreenDependencies

/**
 * Passes the scope's ScreenDependencies as the preferences argument; the cast throws on mismatch.
 */
val RemoteConfigRepositoryFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    FirmwareUpdateUrlsRepositoryImpl(preferences = scope.b(ScreenDependencies::class, null) as ScreenDependencies)
}
