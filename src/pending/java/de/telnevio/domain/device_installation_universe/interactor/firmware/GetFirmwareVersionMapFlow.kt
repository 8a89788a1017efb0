/*
 * Wraps a welcome page data flow so that collecting it yields firmware version resources, mapped
 * item by item through GetFirmwareVersionMapCollector.
 */
package de.telnevio.domain.device_installation_universe.interactor.firmware

import app.apierror.Resource
import app.data.assistant.AssistantWelcomePageData
import app.firmware.FirmwareVersion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetFirmwareVersionMapFlow(
    private val upstream: Flow<Resource<AssistantWelcomePageData>>
) : Flow<Resource<FirmwareVersion>> {
    /**
     * Every collect call starts a new upstream collection with its own collector, so nothing is
     * shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Resource<FirmwareVersion>>) =
        upstream.collect(GetFirmwareVersionMapCollector(collector))
}
