/*
 * Turns one device-list resource into a stream of enriched-list resources and passes everything
 * that stream emits to the given collector. invoke picks the stream by the resource's state. If
 * the state carries a list, enrichedFlow has the owning use case enrich it and maps each result
 * back into the same state. If it carries none, one valueless resource of that state is emitted,
 * and an Error keeps its reason and throwable.
 */
package de.telnevio.domain.device_installation_universe.interactor.device

import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList
import app.devices.EnrichedDeviceList
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class ScanLatestDevicesTransform(private val owner: ScanDevicesUseCase) {

    suspend operator fun invoke(collector: FlowCollector<Resource<EnrichedDeviceList>>, currentValue: Resource<DeviceList>) {
        val flow: Flow<Resource<EnrichedDeviceList>> = when (currentValue) {
            is Resource.Success -> {
                // A Success must carry a list, because a null value throws here.
                enrichedFlow(currentValue.value!!, currentValue)
            }
            is Resource.Loading -> {
                // Loading, Empty and Error with an existing list still enrich it, so the old data
                // stays visible while the state changes.
                currentValue.value?.let { deviceList ->
                    enrichedFlow(deviceList, currentValue)
                } ?: flowOf(Resource.Loading<EnrichedDeviceList>(null))
            }
            is Resource.Empty -> {
                currentValue.value?.let { deviceList ->
                    enrichedFlow(deviceList, currentValue)
                } ?: flowOf(Resource.Empty<EnrichedDeviceList>(null))
            }
            is Resource.Error -> {
                currentValue.value?.let { deviceList ->
                    enrichedFlow(deviceList, currentValue)
                } ?: flowOf(Resource.Error<EnrichedDeviceList>(reason = currentValue.reason, throwable = currentValue.throwable))
            }
        }

        // emitAll suspends until the chosen flow completes.
        collector.emitAll(flow)
    }

    // Carries the state of the source resource over to the enriched list
    private fun enrichedFlow(deviceList: DeviceList, resource: Resource<DeviceList>): Flow<Resource<EnrichedDeviceList>> =
        owner.enrichDeviceList(deviceList).map { devices ->
            if (devices == null) {
                // A null enrichment result is shown as Loading with no value, whatever the source
                // state.
                Resource.Loading<EnrichedDeviceList>(null)
            } else {
                // For example, Error(reason, list, t) with enrichment result E becomes
                // Error(reason, E, t).
                when (resource) {
                    is Resource.Success -> Resource.Success(devices)
                    is Resource.Loading -> Resource.Loading(devices.takeIf { resource.value != null })
                    is Resource.Empty -> Resource.Empty(devices.takeIf { resource.value != null })
                    is Resource.Error -> Resource.Error(reason = resource.reason, value = devices.takeIf { resource.value != null }, throwable = resource.throwable)
                }
            }
        }

}
