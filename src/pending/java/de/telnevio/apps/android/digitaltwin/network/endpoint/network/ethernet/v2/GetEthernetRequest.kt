/*
 * Fetches Ethernet properties for one component of the fixed device "Plant:1", sending the
 * component id in its wire-name form.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.ethernet.v2

import connectionmode.toWireName
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

internal suspend fun EthernetApiDataSourceV2Impl.getEthernetRequest(componentId: ActivePowerFallbackRequestType.ComponentId) =
    ethernetApiService.getNetworkEthernetProperties(
        deviceId = "Plant:1",
        componentId = componentId.toWireName()
    )
