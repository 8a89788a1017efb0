/*
 * Fetches the reactive power properties through the service held by the data source and returns
 * its Resource as is, with no mapping. The connection mode is derived from the request by
 * toWireName on every invocation.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_abs_q_mode.v2

import app.apierror.Resource
import app.powerfactor.PowerFactorProperties
import connectionmode.toWireName
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

class ReadPowerFactorPropertiesCall(
    private val dataSource: TorriLorFactorAbsQModeApiDataSourceV2Impl,
    private val request: ActivePowerFallbackRequestType.ComponentId
) {
    /**
     * Reads the same properties endpoint as GetPowerFactorPropertiesCall with the same fixed plant
     * and wire name.
     */
    suspend operator fun invoke(): Resource<PowerFactorProperties> {
        // The plant id is fixed, so every instance reads the same plant whatever the request.
        return dataSource.torriLorFactorAbsQModeApiService.getReactivePowerProperties(
            plantOid = "Plant:1",
            connectionMode = request.toWireName()
        )
    }
}
