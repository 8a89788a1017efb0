/*
 * Issues the same getProperties request as fetchTorriLorFactorConstantModeProperties, with plant
 * id "Plant:1" and the component's wire name, and returns the raw Retrofit Response unchecked.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2

import retrofit2.Response
import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName
import app.api.powerfactor.TorriLorFactorConstantModeApi
import gms.powerfactor.ApiTorriLorFactorConstantModePropertiesV2

public suspend fun refetchTorriLorFactorConstantModeProperties(
    torriLorFactorConstantModeApiService: TorriLorFactorConstantModeApi,
    componentId: ComponentId
): Response<ApiTorriLorFactorConstantModePropertiesV2> = run {
    // The plant id goes first and the device wire name second, since both are passed by position.
    torriLorFactorConstantModeApiService.getProperties(
        "Plant:1",
        componentId.toWireName()
    )
}
