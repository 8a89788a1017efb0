package de.telnevio.domain.tracking.interactor

import analytics.event.AnalyticsEvent
import de.telnevio.domain.tracking.entity.history.TrackingHistoryEntry
import kotlinx.coroutines.flow.first
import tracking.TrackingHistoryRepository
import tracking3.TrackingRepository

/**
 * Tracks a commissioning event once per tracking history: an event already in the history (the
 * installer started a commissioning before, say) is not tracked again; a tracked event is added to
 * the history. Clearing the history (TrackingHistoryRepository.removeEntries) lets them count again.
 */
class TrackEventOncePerHistoryUseCase internal constructor(
    private val history: TrackingHistoryRepository,
    private val tracking: TrackingRepository,
) {
    internal suspend operator fun invoke(event: AnalyticsEvent.CommissioningEvent) {
        val entry = when (event) {
            is AnalyticsEvent.CommissioningEvent.StartCommissioning -> TrackingHistoryEntry.ActionUniverseStartCommissioning
            is AnalyticsEvent.CommissioningEvent.FinishCommissioning -> TrackingHistoryEntry.ActionUniverseFinishCommissioning
            is AnalyticsEvent.CommissioningEvent.FinishEldeTor -> TrackingHistoryEntry.ActionUniverseFinishEldeTor
            is AnalyticsEvent.CommissioningEvent.CommissioningWebViewOpen -> TrackingHistoryEntry.ActionUniverseOpenWebView
        }
        if (entry in history.getHistory().first().entries) return
        tracking.trackEvent(event)
        history.saveTrackingHistoryEntry(entry)
    }

    /** Same as [invoke]. */
    internal suspend fun track(event: AnalyticsEvent.CommissioningEvent) = invoke(event)
}
