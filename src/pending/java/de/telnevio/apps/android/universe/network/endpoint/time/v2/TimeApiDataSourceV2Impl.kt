/*
 * Writes the device time and reads the time options through the fetch helpers of
 * UniverseApiDataSource. applyPatch sends a single Replace on "/time", then chains a plant request
 * that uses the plantId from the time response. getTimeOptions makes one read call. Both time
 * calls pass the same pair of engine ids.
 */
package de.telnevio.apps.android.universe.network.endpoint.time.v2

import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import errors.ErrorManager
import jsonpatch.JsonPatchItem as JsonPatchEntry
import plant.PlantApi
import kotlinx.coroutines.flow.Flow as c_2
import time.TimeApi
import time.TimeApiDataSource
import time.TimeOptionsRequestAdapter
import time.TimeUpdateRequestAdapter
import time.TimeUpdateResultAdapter
import timemodel.TimeOptions
import timemodel.TimeUpdate

private const val TIME_ENGINE_ID = "Plant:1"
/**
 * This value is passed as deviceEngineId next to TIME_ENGINE_ID in both time calls, while the
 * plant request uses only TIME_ENGINE_ID.
 */
private const val DEVICE_ENGINE_ID = "IGULD:SELF"

class TimeApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val timeApi: TimeApi,
    private val plantApi: PlantApi
) : UniverseApiDataSource(connectivity, errorManager), TimeApiDataSource {

    override fun applyPatch(timeUpdate: TimeUpdate): c_2<AppResult<Unit>> {
        val patch = listOf(
            JsonPatchEntry(
                operation = ApiJsonPatchOperation.Replace,
                path = "/time",
                value = timeUpdate.time
            )
        )
        // This local val shadows the timeUpdate parameter, so below this line the name refers to
        // the flow and not the input. The patch already holds the time value.
        val timeUpdate = fetch(
            call = { timeApi.setTime(timeEngineId = TIME_ENGINE_ID, deviceEngineId = DEVICE_ENGINE_ID, patch) },
            resultAdapter = TimeUpdateRequestAdapter(),
            null
        )
        // The plant request needs result.plantId, so it follows the setTime call.
        return timeUpdate.fetchThen(
            call = { result ->
                plantApi.getPlant(plantId = result.plantId, engineId = TIME_ENGINE_ID)
            },
            resultAdapter = TimeUpdateResultAdapter()
        )
    }

    override fun getTimeOptions(): c_2<AppResult<TimeOptions>> = fetch(
        call = { timeApi.getTime(timeEngineId = TIME_ENGINE_ID, deviceEngineId = DEVICE_ENGINE_ID) },
        resultAdapter = TimeOptionsRequestAdapter(),
        null
    )
}
