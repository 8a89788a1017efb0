/*
 * Flow that runs the filtered welcome-page resources through MapEmitCollector, so downstream
 * receives one nullable FirmwareVersion per Success or Error item.
 */
package de.telnevio.domain.device_installation_universe.interactor.firmware

import app.firmware.FirmwareVersion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFlow(private val upstream: FilterFlow) : Flow<FirmwareVersion?> {
    override suspend fun collect(collector: FlowCollector<FirmwareVersion?>) {
        upstream.collect(MapEmitCollector(collector))
    }
}
