/*
 * Routes tracking calls to two stores. Framework enable and disable calls and session events go to
 * a preferences store. Commissioning events go to the history data source as mapped entries.
 * events mirrors the stored history, and flush clears it.
 */
package de.telnevio.data.tracking.repository

import analytics.event.AnalyticsEvent
import analytics.event.TextProvider
import de.telnevio.domain.tracking.entity.event_tracking.TrackingFramework
import frameworks.PreferencesStore
import tracking.mapping.TrackingHistoryEntryMapper
import tracking.TrackingHistoryRepository
import tracking3.TrackingRepository

internal class TrackingRepositoryImpl(
    private val preferencesStore: PreferencesStore<TextProvider>,
    private val historyDataSource: TrackingHistoryRepository
) : TrackingRepository {

    /**
     * The getter calls getHistory again on each access rather than caching one Flow.
     */
    override val events get() = historyDataSource.getHistory()

    override suspend fun trackFrameworks(trackingFrameworks: Array<TrackingFramework>) {
        trackingFrameworks.forEach {
            when (it) {
                // Each array element triggers its own call, so a repeated Firebase value enables
                // the store once per occurrence.
                TrackingFramework.Firebase -> preferencesStore.enable()
            }
        }
    }

    override suspend fun trackEvent(event: AnalyticsEvent.CommissioningEvent) {
        // with brings the mapper's extension function into scope for this conversion.
        val entry = with(TrackingHistoryEntryMapper) { event.toTrackingHistoryEntry() }
        historyDataSource.saveTrackingHistoryEntry(entry)
    }

    override suspend fun flush() {
        // Clears all stored history entries, so events then emits an empty history.
        historyDataSource.removeEntries()
    }

    override suspend fun untrackFrameworks(vararg trackingFrameworks: TrackingFramework) {
        trackingFrameworks.forEach {
            when (it) {
                TrackingFramework.Firebase -> preferencesStore.disable()
            }
        }
    }

    override suspend fun sendSession(event: AnalyticsEvent) {
        // Only events that implement TextProvider reach the store. All other events are dropped
        // silently.
        when (event) {
            is TextProvider -> preferencesStore.sendSession(event)
            else -> {}
        }
    }
}
