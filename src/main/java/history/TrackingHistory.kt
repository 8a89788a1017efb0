package history

import de.telnevio.domain.tracking.entity.history.TrackingHistoryEntry
import trackingevent.TrackingEvent

/**
 * The tracked actions recorded so far, each at most once; it is the value that the tracking
 * repository's observers receive.
 */
data class TrackingHistory(val entries: Set<TrackingHistoryEntry>) : Set<TrackingHistoryEntry> by entries, TrackingEvent
