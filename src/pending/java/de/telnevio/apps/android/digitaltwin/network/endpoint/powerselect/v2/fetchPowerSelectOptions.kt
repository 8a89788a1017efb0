/*
 * Requests the selectable power options for one component by passing the fixed grid literal and
 * the component's wire name to getOptions.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2

import app.apierror.Resource
import power.select.DefaultProvider
import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName

internal suspend fun PowerSelectApiDataSourceV2Impl.fetchPowerSelectOptions(
    componentId: ComponentId,
): Resource<DefaultProvider> = powerSelectApiService.getOptions(
    "Plant:1",
    componentId.toWireName(),
)
