/*
 * Exposes a flow of float samples read from a given file and a repeating poll of the firmware
 * update state, both delegated to the injected state source. Each poll round collects the whole
 * loadState flow before waiting.
 */
package de.telnevio.apps.android.universe.repository.systemFirmwareUpdate.v1

import app.apierror.Resource
import java.io.File
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import app.sampling.PowerSampleSource
import state2.StateSource

/**
 * Firmware update repository for the v1 API.
 */
class FirmwareUpdateRepositoryV1Impl(
    private val firmwareUpdateApiDataSourceV1: StateSource,
) : PowerSampleSource {

    override fun loadSamples(file: File): Flow<Resource<Float>> =
        firmwareUpdateApiDataSourceV1.openFlow(file)

    override fun pollFirmwareUpdateConfiguration() = flow {
        // Checked once per round, so after cancellation no new round starts.
        while (currentCoroutineContext().isActive) {
            emitAll(firmwareUpdateApiDataSourceV1.loadState())
            // Timed from the end of one round's flow, so the gap between rounds is load time plus
            // five seconds.
            delay(UPDATE_STATE_POLLING)
        }
    }

    companion object {
        private const val UPDATE_STATE_POLLING = 5000L
    }
}
