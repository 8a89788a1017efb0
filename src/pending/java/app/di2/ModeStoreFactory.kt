/*
 * Resolves ConnectionManager from the scope and returns a new ConfigHolderA;
 * ConnectionInteractorModule resolves the ConfigHolderA type as its first dependency.
 */
package app.di2

import app.device.repository.ConnectionManager
import app.holder.ConfigHolderA
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ModeStoreFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val connectionManager = scope.get<ConnectionManager>(ConnectionManager::class, null)
        return ConfigHolderA(connectionManager)
    }
}
