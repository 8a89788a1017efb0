/*
 * Koin definition function that builds an EventReporter from the scope's ScreenDataSource without
 * reading parameters.
 */
package app.di2

import app.domain.state.ScreenDataSource
import eventlog.EventReporter

/**
 * Factory for creating EventReporter instances
 * Dependencies: ScreenDataSource
 */
class EventReporterFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, EventReporter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): EventReporter {
        // This is the same lookup as in EventLogFactory; only the constructed type differs.
        val screenDataSource = scope.get(ScreenDataSource::class, null) as ScreenDataSource
        return EventReporter(screenDataSource)
    }
}
