/*
 * Reads the reactive power properties of one component of plant "Plant:1" through the data
 * source's service. It returns the raw Retrofit Response without mapping it.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_abs_q_mode.v2

import app.powerfactor.PowerFactorProperties
import retrofit2.Response
import connectionmode.toWireName
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

class GetPowerFactorPropertiesCall(
    private val dataSource: TorriLorFactorAbsQModeApiDataSourceV2Impl,
    private val request: ActivePowerFallbackRequestType.ComponentId
) {
    suspend operator fun invoke(): Response<PowerFactorProperties> {
        // The device id is the request's wire name from toWireName.
        return dataSource.torriLorFactorAbsQModeApiService.getReactivePowerProperties(
            plantId = "Plant:1",
            deviceId = request.toWireName()
        )
    }
}
