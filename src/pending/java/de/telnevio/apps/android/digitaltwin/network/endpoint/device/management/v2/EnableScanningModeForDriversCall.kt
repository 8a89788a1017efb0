/*
 * Holds the owning data source, a component id and a device list. On invoke it sends them to the
 * devices service's setProperties with the fixed "Plant:1" argument and the component id's wire
 * name.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2

import app.device2.GarvaVoRequestType
import connectionmode.toWireName
import de.telnevio.apps.android.digitaltwin.entity.device.management.DigitalTwinDevice

internal class EnableScanningModeForDriversCall (outerReceiver: DevicesApiDataSourceV2Impl, plantId: GarvaVoRequestType.ComponentId, arrayMapOf: ArrayList<DigitalTwinDevice>) {


	suspend operator fun invoke() = outer.devicesApiService.setProperties(
		"Plant:1", componentId.toWireName(), devices
	)

	private val outer = outerReceiver

	private val componentId: GarvaVoRequestType.ComponentId = plantId

	private val devices: ArrayList<DigitalTwinDevice> = arrayMapOf

}
