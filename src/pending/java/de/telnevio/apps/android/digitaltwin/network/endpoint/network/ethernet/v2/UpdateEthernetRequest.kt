/*
 * Sends the caller's JSON Patch items unchanged to the Ethernet properties endpoint for one
 * component of device "Plant:1". The component id goes out in its wire-name form.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.ethernet.v2

import connectionmode.toWireName
import jsonpatch.JsonPatchItem
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

internal suspend fun EthernetApiDataSourceV2Impl.updateEthernetRequest(
    componentId: ActivePowerFallbackRequestType.ComponentId, settings: List<JsonPatchItem>
) =
    ethernetApiService.updateNetworkEthernetProperties(
        deviceId = "Plant:1",
        componentId = componentId.toWireName(),
        patchItems = settings
    )
