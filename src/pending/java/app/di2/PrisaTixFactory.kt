/*
 * Koin definition body that wraps the EventSource resolved from the scope in a new EventsBridge on
 * every invoke.
 */
package app.di2

import events.EventSource
import gateway.EventsBridge
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class PrisaTixFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val source = scope.get<EventSource>(EventSource::class, null)
        return EventsBridge(source)
    }
}
