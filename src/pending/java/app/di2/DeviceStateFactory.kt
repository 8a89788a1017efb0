/*
 * Same shape as ConnectionStateFactory but builds ScreenStateHolderB: the ConnectionSource
 * resolved from the scope is wrapped in a new ScreenStateHolderB per call.
 */
package app.di2

import app.device.repository.ConnectionSource
import app.screen.holder.ScreenStateHolderB
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class DeviceStateFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val connectionSource = scope.get<ConnectionSource>(ConnectionSource::class, null)
        return ScreenStateHolderB(connectionSource)
    }
}
