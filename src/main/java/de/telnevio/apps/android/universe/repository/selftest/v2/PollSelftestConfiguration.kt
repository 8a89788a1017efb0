package de.telnevio.apps.android.universe.repository.selftest.v2

import app.device2.GarvaVoRequestType.ComponentId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

// Re-emits the current configuration every five seconds while the collector stays active.
internal fun SelftestRepositoryV2.pollSelftestConfiguration() = flow {
    // Cancelling the collector ends the loop.
    while (coroutineContext.isActive) {
        val settingsKey = ComponentId.CurrentDevice
        // emitAll suspends until the inner flow completes, so the delay and next poll start only
        // after getData finishes.
        emitAll(dataSource.getPlantSelftestConfiguration(settingsKey))
        delay(5000L)
    }
}
