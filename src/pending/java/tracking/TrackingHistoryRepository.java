package tracking;

import flow.Flow;

import de.telnevio.domain.tracking.entity.history.TrackingHistoryEntry;

import history.TrackingEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TrackingHistoryRepository {
	Flow<TrackingEvent> observeHistory();

	/**
	 * Suspending functions seen from Java; each takes a Continuation and returns a coroutine
	 * result object.
	 */
	Object clearHistory(Continuation<? super Unit> continuation);

	Object insertEntry(TrackingHistoryEntry trackingHistoryEntry, Continuation<? super Unit> continuation);
}
