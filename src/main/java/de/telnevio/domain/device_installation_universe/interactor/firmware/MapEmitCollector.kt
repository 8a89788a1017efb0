/*
 * Maps each welcome-page resource to a FirmwareVersion built from its firmwareVersion field,
 * emitting null when the resource has no value or that field is null.
 */
package de.telnevio.domain.device_installation_universe.interactor.firmware

import app.apierror.Resource
import app.data.assistant.AssistantWelcomePageData
import app.firmware.FirmwareVersion
import kotlinx.coroutines.flow.FlowCollector

class MapEmitCollector(private val collector: FlowCollector<FirmwareVersion?>) : FlowCollector<Resource<out AssistantWelcomePageData>> {
    override suspend fun emit(value: Resource<out AssistantWelcomePageData>) {
        collector.emit(value.value?.firmwareVersion?.let(::FirmwareVersion))
    }
}
