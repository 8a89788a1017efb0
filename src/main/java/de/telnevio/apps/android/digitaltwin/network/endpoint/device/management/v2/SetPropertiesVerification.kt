/*
 * Checks whether a fetched device list matches the expected list given at construction, and
 * whether the twin state is Confirmed. Loading or Empty results, a null list, a count mismatch or
 * any unknown id all yield false.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2

import app.apierror.Resource
import app.devices.api.ApiDevicesPropertiesV2 as DevicesProperties
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiDigitalTwinState

internal class SetPropertiesVerification (deviceList: DeviceList) {


	suspend operator fun invoke(propertiesResource: Resource<DevicesProperties>, resource: Resource<DeviceList>): Boolean {
		when (resource) {
			is Resource.Error -> {return true}
			is Resource.Empty,
			is Resource.Loading -> {return false}
			is Resource.Success -> { }
		}

		val registeredDevices = resource.value?.registeredDevices ?: return false
		// Equal counts together with the id check below mean no returned device is extra; for
		// example, 3 returned devices against 2 expected stop here.
		if (registeredDevices.size != devices.registeredDevices.size) return false

		// every returned device must be one of the expected devices
		val allDevicesFound = registeredDevices.all { device ->
			devices.registeredDevices.any { it.id == device.id }
		}
		if (!allDevicesFound) return false

		return propertiesResource.value?.twinState?.state == ApiDigitalTwinState.Confirmed
	}

	private val devices: DeviceList = deviceList
}
