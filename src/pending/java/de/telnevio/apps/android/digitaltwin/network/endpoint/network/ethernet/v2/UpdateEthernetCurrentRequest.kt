/*
 * Reads the current Ethernet properties for one component of device "Plant:1". The call is
 * identical to getEthernetRequest: it uses the read endpoint, not the update one.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.ethernet.v2

import connectionmode.toWireName
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

internal suspend fun EthernetApiDataSourceV2Impl.updateEthernetCurrentRequest(componentId: ActivePowerFallbackRequestType.ComponentId) =
    ethernetApiService.getNetworkEthernetProperties(
        deviceId = "Plant:1",
        componentId = componentId.toWireName()
    )
