/*
 * Defines the tracking operations that implementations must supply, with one default that enables
 * tracking for all known frameworks by delegating to trackFrameworks.
 */
package tracking3

import kotlinx.coroutines.flow.Flow
import analytics.event.AnalyticsEvent
import de.telnevio.domain.tracking.entity.event_tracking.TrackingFramework
import trackingevent.TrackingEvent

internal interface TrackingRepository {

    val events: Flow<TrackingEvent>

    suspend fun trackFrameworks(frameworks: Array<TrackingFramework>)

    suspend fun trackEvent(event: AnalyticsEvent.CommissioningEvent)

    suspend fun flush()

    suspend fun untrackFrameworks(vararg frameworks: TrackingFramework)

    suspend fun sendSession(event: AnalyticsEvent)

    /**
     * Passes every TrackingFramework entry, so a new enum entry is included here without changing
     * this method.
     */
    suspend fun trackAllFrameworks() {
        trackFrameworks(TrackingFramework.entries.toTypedArray())
    }
}
