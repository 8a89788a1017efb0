/*
 * Translates commissioning analytics events into tracking history entries through an extension
 * function, giving each event subtype one fixed entry.
 */
package tracking.mapping

import analytics.event.AnalyticsEvent.CommissioningEvent
import de.telnevio.domain.tracking.entity.history.TrackingHistoryEntry

/**
 * Mapper for @see CommissioningEvent
 */
internal object TrackingHistoryEntryMapper {

    /**
     * The when has no else branch, so adding a CommissioningEvent subtype without a matching
     * branch here stops the build instead of mapping silently.
     */
    fun CommissioningEvent.toTrackingHistoryEntry(): TrackingHistoryEntry = when (this) {
        is CommissioningEvent.StartCommissioning -> TrackingHistoryEntry.ActionUniverseStartCommissioning
        is CommissioningEvent.FinishCommissioning -> TrackingHistoryEntry.ActionUniverseFinishCommissioning
        is CommissioningEvent.FinishEldeTor -> TrackingHistoryEntry.ActionUniverseFinishEldeTor
        is CommissioningEvent.CommissioningWebViewOpen -> TrackingHistoryEntry.ActionUniverseOpenWebView
    }
}
