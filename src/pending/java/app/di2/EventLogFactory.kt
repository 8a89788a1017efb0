package app.di2

import app.domain.state.ScreenDataSource
import eventlog.EventLogStore

/**
 * Factory for creating EventLogStore instances
 * Dependencies: ScreenDataSource
 */
class EventLogFactory : Function2<xn.a_2, un.a_2, EventLogStore> {
    override fun invoke(scope: xn.a_2, params: un.a_2): EventLogStore {
        // EventReporterFactory resolves the same ScreenDataSource binding, so both objects are
        // built on whatever instance the scope returns.
        val screenDataSource = scope.b(ScreenDataSource::class, null) as ScreenDataSource
        return EventLogStore(screenDataSource)
    }
}
