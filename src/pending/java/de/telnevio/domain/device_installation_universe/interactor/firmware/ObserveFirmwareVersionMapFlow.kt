/*
 * Wraps a welcome page data flow so that collecting it yields firmware version resources, mapped
 * item by item through ObserveFirmwareVersionMapCollector.
 */
package de.telnevio.domain.device_installation_universe.interactor.firmware

import app.apierror.Resource
import app.data.assistant.AssistantWelcomePageData
import app.firmware.FirmwareVersion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveFirmwareVersionMapFlow(

    private val upstream: Flow<Resource<AssistantWelcomePageData>>

) : Flow<Resource<FirmwareVersion>> {

    /**
     * Each call collects the upstream anew with a fresh mapping collector, and nothing is cached
     * between calls.
     */
    override suspend fun collect(collector: FlowCollector<Resource<FirmwareVersion>>) =

        upstream.collect(ObserveFirmwareVersionMapCollector(collector))
}
