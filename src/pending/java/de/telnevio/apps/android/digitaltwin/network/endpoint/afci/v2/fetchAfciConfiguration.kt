/*
 * Requests one component's AFCI properties from the service for the fixed plant "Plant:1", sending
 * the component id's wire name.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2

import connectionmode.toWireName
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

internal suspend fun AfciApiDataSourceV2Impl.fetchAfciConfiguration(componentId: ActivePowerFallbackRequestType.ComponentId) =
    afciApiService.getAfciProperties(
        "Plant:1",
        componentId.toWireName()
    )
