/*
 * Koin definition whose declared result is the concrete PortalSystemNameLocationRepositoryImpl,
 * built on the scope's PreferencesStore; any interface it answers to comes from how it is
 * registered.
 */
package app.di2

import de.telnevio.data.device_installation_universe.repository.PortalSystemNameLocationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.PreferencesStore

class DeviceRepositoryDefinition :
    Function2<Scope, ParametersHolder, PortalSystemNameLocationRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PortalSystemNameLocationRepositoryImpl {
        return PortalSystemNameLocationRepositoryImpl(scope.get<PreferencesStore>())
    }
}
