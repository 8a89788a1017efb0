/*
 * Reads the power factor constant mode properties of one component, sending the fixed plant id
 * "Plant:1" and the component id converted by toWireName.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2

import retrofit2.Response
import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName
import app.api.powerfactor.TorriLorFactorConstantModeApi
import gms.powerfactor.ApiTorriLorFactorConstantModePropertiesV2

public suspend fun fetchTorriLorFactorConstantModeProperties(
    torriLorFactorConstantModeApiService: TorriLorFactorConstantModeApi,
    componentId: ComponentId
): Response<ApiTorriLorFactorConstantModePropertiesV2> = run {
    // The arguments are positional, so the plant id must stay first and the device wire name
    // second.
    torriLorFactorConstantModeApiService.getProperties(
        "Plant:1",
        componentId.toWireName()
    )
}
