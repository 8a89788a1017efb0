/*
 * Reads reactive power meta properties for a feed-in component, calling getProperties with
 * componentId set to "Plant:1" and powerDialogMethod set to the component's wire name.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2

import connectionmode.toWireName
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

class FetchMetaPropertiesForFeedIn(private val dataSource: GmsReactivePowerMetaApiDataSourceV2Impl, private val feedInMethod: ActivePowerFallbackRequestType.ComponentId) {
	suspend operator fun invoke() =
		dataSource.gmsReactivePowerMetaApiService.getProperties(componentId = "Plant:1", powerDialogMethod = feedInMethod.toWireName())
}
