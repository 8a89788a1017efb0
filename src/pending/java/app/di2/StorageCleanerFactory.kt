/*
 * Koin definition lambda that builds StorageDelegate with the scope's RemoteAccessService and
 * ignores parameters.
 */
package app.di2

import remoteaccess.RemoteAccessService
import app.installation2.StorageDelegate

val StorageCleanerFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    StorageDelegate(remoteAccessService = scope.get(RemoteAccessService::class, null) as RemoteAccessService)
}
