/*
 * Reads the current device properties for one component from the owning data source's devices
 * service, with the fixed "Plant:1" argument and the component id's wire name.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2

import app.device2.GarvaVoRequestType
import connectionmode.toWireName

internal class SetPropertiesFetchProperties (outerReceiver: DevicesApiDataSourceV2Impl, plantId: GarvaVoRequestType.ComponentId) {


    suspend operator fun invoke() = outer.devicesApiService.getProperties(
        "Plant:1", componentId.toWireName()
    )

    private val outer = outerReceiver

    private val componentId: GarvaVoRequestType.ComponentId = plantId

}
