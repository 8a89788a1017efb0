/*
 * Sends a device list for one component to the owning data source's devices service via
 * setProperties. The call uses the fixed "Plant:1" argument and the component id's wire name, and
 * the list is kept from construction.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2

import app.device2.GarvaVoRequestType
import connectionmode.toWireName
import de.telnevio.apps.android.digitaltwin.entity.device.management.DigitalTwinDevice

internal class SetPropertiesCall (outerReceiver: DevicesApiDataSourceV2Impl, plantId: GarvaVoRequestType.ComponentId, properties: ArrayList<DigitalTwinDevice>) {


    suspend operator fun invoke() = outer.devicesApiService.setProperties(
        "Plant:1", componentId.toWireName(), devices
    )

    private val outer = outerReceiver

    private val componentId: GarvaVoRequestType.ComponentId = plantId

    private val devices: ArrayList<DigitalTwinDevice> = properties

}
