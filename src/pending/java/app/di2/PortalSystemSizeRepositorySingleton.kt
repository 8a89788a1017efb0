/*
 * Koin definition body that resolves WifiConnectionStore, held in a local named connectionManager,
 * and passes it to PortalSystemSizeInputConfigRepositoryImpl, returning a new repository per
 * invoke.
 */
package app.di2

import de.telnevio.data.device_installation_universe.repository.PortalSystemSizeInputConfigRepositoryImpl
import app.wifi2.WifiConnectionStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class PortalSystemSizeRepositorySingleton : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val connectionManager = scope.get<WifiConnectionStore>(WifiConnectionStore::class, null)
        return PortalSystemSizeInputConfigRepositoryImpl(connectionManager)
    }
}
