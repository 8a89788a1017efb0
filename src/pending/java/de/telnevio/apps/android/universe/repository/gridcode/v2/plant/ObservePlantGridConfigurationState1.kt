package de.telnevio.apps.android.universe.repository.gridcode.v2.plant

import de.telnevio.apps.android.universe.repository.SyncRequest
import valuechange.ValueChange

// Any value change triggers a new sync of the grid configuration.
internal suspend fun PlantGridCodeRepositoryV2Impl.ObservePlantGridConfigurationState(valueChange: ValueChange) {
    // The content of the change is ignored, so every change causes a full resync.
    syncRequests.emit(SyncRequest.TriggerSync)
}
