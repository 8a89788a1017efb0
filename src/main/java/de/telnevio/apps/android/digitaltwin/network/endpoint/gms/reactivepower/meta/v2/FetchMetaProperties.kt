/*
 * Reads the reactive power meta properties of one component from the same service, passing the
 * fixed plant id and the component's wire name as deviceId.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2

import connectionmode.toWireName
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

class FetchMetaProperties(private val dataSource: GmsReactivePowerMetaApiDataSourceV2Impl, private val powerMethod: ActivePowerFallbackRequestType.ComponentId) {
	suspend operator fun invoke() =
		dataSource.gmsReactivePowerMetaApiService.getProperties(plantId = "Plant:1", deviceId = powerMethod.toWireName())
}
