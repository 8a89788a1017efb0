package de.telnevio.apps.android.universe.repository.gridcode.v2.plant

import de.telnevio.apps.android.universe.repository.SyncRequest
import kotlinx.coroutines.flow.FlowCollector

// Starts the flow with a sync trigger.
internal suspend fun FlowCollector<SyncRequest>.ApiTriggerMapping() {
    // Emitting before anything else means a collector starts a sync as soon as it subscribes,
    // without waiting for an outside trigger.
    emit(SyncRequest.TriggerSync)
}
