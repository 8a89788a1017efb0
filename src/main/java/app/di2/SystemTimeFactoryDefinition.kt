/*
 * Hands Koin the SystemTimeReducer object itself. Every request therefore yields that same
 * instance, and neither the scope nor the parameters are used.
 */
package app.di2

import de.telnevio.installer.features.device_installation_universe.screen.systemtime.factory.SystemTimeReducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SystemTimeFactoryDefinition : Function2<Scope, ParametersHolder, SystemTimeReducer> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SystemTimeReducer {
        return SystemTimeReducer
    }
}
