/*
 * Resolves EventSource from the Koin scope and returns a new EventsGateway wrapping it;
 * PrisaTixFactory wraps the same type in an EventsBridge.
 */
package app.di2

import events.EventSource
import gateway.EventsGateway
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class GmsBindingFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val eventSource = scope.get<EventSource>(EventSource::class, null)
        return EventsGateway(eventSource)
    }
}
