package app.di2

import remoteaccess.RemoteAccessService
import app.installation2.StorageDelegate

/**
 * Builds StorageDelegate on the RemoteAccessService resolved from the scope.
 */
val StorageCleanerFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    StorageDelegate(remoteAccessService = scope.b(RemoteAccessService::class, null) as RemoteAccessService)
}
