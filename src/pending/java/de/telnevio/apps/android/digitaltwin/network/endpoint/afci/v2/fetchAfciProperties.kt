/*
 * Requests the given component's AFCI properties for plant "Plant:1", in the same way as
 * fetchAfciConfiguration.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2

import connectionmode.toWireName
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

internal suspend fun AfciApiDataSourceV2Impl.fetchAfciProperties(componentId: ActivePowerFallbackRequestType.ComponentId) =
    afciApiService.getAfciProperties("Plant:1", componentId.toWireName())
