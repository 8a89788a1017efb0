/*
 * Maps each welcome page data resource to a resource holding a FirmwareVersion built from its
 * firmwareVersion field, keeps the state, and hands the result to the wrapped collector.
 */
package de.telnevio.domain.device_installation_universe.interactor.firmware

import app.apierror.Resource
import app.data.assistant.AssistantWelcomePageData
import app.firmware.FirmwareVersion
import kotlinx.coroutines.flow.FlowCollector

class GetFirmwareVersionMapCollector(
    private val collector: FlowCollector<Resource<FirmwareVersion>>
) : FlowCollector<Resource<AssistantWelcomePageData>> {
    override suspend fun emit(resource: Resource<AssistantWelcomePageData>) {
        // Success always carries a value, but the other states may not, and a missing value stays
        // null instead of becoming a FirmwareVersion.
        val firmwareVersion = when (resource) {
            is Resource.Success -> Resource.Success(FirmwareVersion(resource.value.firmwareVersion))
            is Resource.Empty -> Resource.Empty(resource.value?.let { FirmwareVersion(it.firmwareVersion) })
            is Resource.Loading -> Resource.Loading(resource.value?.let { FirmwareVersion(it.firmwareVersion) })
            is Resource.Error -> Resource.Error(resource.reason, resource.value?.let { FirmwareVersion(it.firmwareVersion) }, resource.throwable)
        }

        // Emits once per upstream item, in order.
        collector.emit(firmwareVersion)
    }
}
