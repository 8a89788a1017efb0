/*
 * Reads the reactive power options for one component, sending the fixed plant id "Plant:1" and the
 * component id converted by toWireName as deviceId.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2

import connectionmode.toWireName
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

class FetchMetaOptions(private val dataSource: GmsReactivePowerMetaApiDataSourceV2Impl, private val powerMethod: ActivePowerFallbackRequestType.ComponentId) {
	suspend operator fun invoke() = dataSource.gmsReactivePowerMetaApiService.getOptions(plantId = "Plant:1", deviceId = powerMethod.toWireName())
}
