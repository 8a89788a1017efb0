/*
 * Exposes battery data from the remote battery API as result streams. Each method hands a remote
 * call with a fixed pair of string arguments to the inherited apiCall, together with a converter
 * that turns the raw response into an AppResult.
 */
package de.telnevio.apps.android.universe.network.endpoint.battery.v2

import batteryapi.BatteryApi
import batteryapi.BatteryApiDataSource
import batteryapi.LiveMeasurementsResultHandler
import batteryapi.ResultHandler
import errors.ErrorManager
import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import batterydata.Batteries
import batterydata.BatteryLiveMeasurements
import stream.ResultStream

internal class BatteryApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val batteryApi: BatteryApi,
) : UniverseApiDataSource(connectivity, errorManager), BatteryApiDataSource {

    override fun getBatteryLiveMeasurements(): ResultStream<AppResult<BatteryLiveMeasurements>> {
        // The live-measurement handler is passed by position as apiCall's second argument, the
        // converter slot that getBatteries fills by name.
        return apiCall(
            remoteCall =  { batteryApi.getBatteryLiveMeasurements(
                "Plant:1",
                "IGULD:SELF"
            )},
            LiveMeasurementsResultHandler()
        )
    }

    override fun getBatteries(): ResultStream<AppResult<Batteries>> {
        // Uses the same fixed argument pair as the live-measurement request, so both reads address
        // the same target.
        return apiCall(
            remoteCall = { batteryApi.getBatteries("Plant:1", "IGULD:SELF") },
            resultConverter = ResultHandler(0)
        )
    }
}
