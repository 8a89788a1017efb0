/*
 * Koin definition body that looks up the unqualified ConnectionSource in the given scope and wraps
 * it in a new ScreenStateHolder on each call of invoke.
 */
package app.di2

import app.device.repository.ConnectionSource
import app.screen.holder.ScreenStateHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ConnectionStateFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val connectionSource = scope.get<ConnectionSource>(ConnectionSource::class, null)
        return ScreenStateHolder(connectionSource)
    }
}
