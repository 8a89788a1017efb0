package tracking

import de.telnevio.domain.tracking.entity.history.TrackingHistoryEntry
import history.TrackingHistory
import kotlinx.coroutines.flow.Flow

/**
 * The history of tracked events (TrackingHistoryDataSourceImpl implements it with suspend funs).
 */
interface TrackingHistoryRepository {
	fun getHistory(): Flow<TrackingHistory>

	/**
	 * Suspending functions; the history entries are replaced or cleared in one transaction.
	 */
	suspend fun removeEntries()

	suspend fun saveTrackingHistoryEntry(entry: TrackingHistoryEntry)
}
