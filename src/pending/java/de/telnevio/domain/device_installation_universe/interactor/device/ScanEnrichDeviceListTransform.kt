/*
 * Joins a device resource and an enrichment resource into an enriched list for the device list
 * given at construction. invoke returns null while either is loading. Otherwise it hands both
 * values, read as maps, to DeviceListMapper.
 */
package de.telnevio.domain.device_installation_universe.interactor.device

import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList
import app.devicelist.DeviceListMapper
import app.devices.EnrichedDeviceList

class ScanEnrichDeviceListTransform(private val deviceList: DeviceList) {

    operator fun invoke(
        devicesResource: Resource<*>,
        enrichmentResource: Resource<*>
    ): EnrichedDeviceList? {

        // Nothing is produced while either source is still loading
        if (devicesResource is Resource.Loading || enrichmentResource is Resource.Loading) {
            // Null tells the caller that no list is ready yet.
            return null
        }

        // A null value becomes an empty map, and a non-Map value throws at the cast.
        return DeviceListMapper.toDeviceListState(
            deviceList = deviceList,
            devices = (devicesResource.value as Map<*, *>?) ?: emptyMap<Any?, Any?>(),
            enrichments = (enrichmentResource.value as Map<*, *>?) ?: emptyMap<Any?, Any?>()
        )
    }
}
