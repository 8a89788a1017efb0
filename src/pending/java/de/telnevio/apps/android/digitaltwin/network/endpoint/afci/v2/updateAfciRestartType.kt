/*
 * Updates a component's AFCI properties in plant "Plant:1" by sending the given patch item as a
 * one-element list.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2

import connectionmode.toWireName
import jsonpatch.JsonPatchItem
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

internal suspend fun AfciApiDataSourceV2Impl.updateAfciRestartType(
    componentId: ActivePowerFallbackRequestType.ComponentId,
    restartType: JsonPatchItem
) = afciApiService.updateAfciProperties(
    "Plant:1",
    componentId.toWireName(),
    listOf(restartType)
)
