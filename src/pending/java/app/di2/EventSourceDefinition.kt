/*
 * Supplies Koin with the EventSource exposed by Universe's eventSource property instead of
 * resolving one from the scope.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe
import events.EventSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

class EventSourceDefinition : Function2<Scope, ParametersHolder, EventSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): EventSource = Universe.eventSource.value
}
