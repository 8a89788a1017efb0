/*
 * Sets a new feed-in mode for one component by sending a JSON Patch to the properties endpoint of
 * plant "Plant:1".
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2

import app.reactivepower.toApiMode
import connectionmode.toWireName
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import reactivepower.mode.ReactivePowerMode

class UpdateFeedInModeProperties(private val feedInMode: ReactivePowerMode.ModeOption, private val dataSource: GmsReactivePowerMetaApiDataSourceV2Impl, private val powerMethod: ActivePowerFallbackRequestType.ComponentId) {
	/**
	 * The patch list has exactly one Replace operation on the path "/feedIn/mode", and its value
	 * is the mode converted by toApiMode, so no other property is part of the request.
	 */
	suspend operator fun invoke() = dataSource.gmsReactivePowerMetaApiService.updateProperties(
		plantId = "Plant:1",
		deviceId = powerMethod.toWireName(),
		listOf(JsonPatchItem(ApiJsonPatchOperation.Replace, "/feedIn/mode", feedInMode.toApiMode())),
	)
}
