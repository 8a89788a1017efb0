/*
 * Koin definition that creates a SyncDelegate backed by the PortalSystemOwnerSource resolved from
 * the scope each time Koin invokes it.
 */
package app.di2

import app.installation2.SyncDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.datasource.portal.PortalSystemOwnerSource

class ControllerDefinition : Function2<Scope, ParametersHolder, SyncDelegate> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncDelegate {
        return SyncDelegate(scope.get<PortalSystemOwnerSource>())
    }
}
