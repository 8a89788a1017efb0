package app.di2

import app.domain.state.ScreenDataSource
import eventlog.EventReporter

/**
 * Factory for creating EventReporter instances
 * Dependencies: ScreenDataSource
 */
class EventReporterFactory : Function2<xn.a_2, un.a_2, EventReporter> {
    override fun invoke(scope: xn.a_2, params: un.a_2): EventReporter {
        // This shares the ScreenDataSource binding used by EventLogFactory, resolved from the
        // scope without a qualifier.
        val screenDataSource = scope.b(ScreenDataSource::class, null) as ScreenDataSource
        return EventReporter(screenDataSource)
    }
}
