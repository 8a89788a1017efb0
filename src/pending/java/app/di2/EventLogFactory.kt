/*
 * Koin definition function that builds an EventLogStore from the ScreenDataSource resolved in the
 * calling scope; parameters are ignored.
 */
package app.di2

import app.domain.state.ScreenDataSource
import eventlog.EventLogStore

/**
 * Factory for creating EventLogStore instances
 * Dependencies: ScreenDataSource
 */
class EventLogFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, EventLogStore> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): EventLogStore {
        // EventReporterFactory resolves this same ScreenDataSource binding for EventReporter.
        val screenDataSource = scope.get(ScreenDataSource::class, null) as ScreenDataSource
        return EventLogStore(screenDataSource)
    }
}
