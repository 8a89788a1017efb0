/*
 * Exposes a FlowHolder's configuration flow through FilterFlow, which sends each item through a
 * FilterCollector so collectors receive only Success and Error values.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.Resource
import firmwareupdate.FirmwareUpdateConfiguration
import flowholder.FlowHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A `Flow` that filters upstream resources to `Success`/`Error` items.
 */
internal class FilterFlow(
    private val upstream: FlowHolder<Resource<FirmwareUpdateConfiguration>>,
) : Flow<Resource<FirmwareUpdateConfiguration>> {
    override suspend fun collect(
        collector: FlowCollector<Resource<FirmwareUpdateConfiguration>>,
    ) {
        // Each collect call reads upstream.flow again and wraps that caller's collector, so each
        // collection is filtered on its own.
        upstream.flow.collect(FilterCollector(collector))
    }
}
