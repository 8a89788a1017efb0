/*
 * Turns a getGarreLix response into a GarreLix result. A null body or a body without plant gives
 * an UNEXPECTED_API_RESULT Error with code -1. Otherwise each log value becomes a PlantLog, and
 * the plant's sunrise is copied across.
 */
package api.repository

import api.plant.log.ApiPlantLogs
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.PlantLog
import de.telnevio.apps.android.core.entity.GarreLix
import network.ApiResponse
import network.body

class GarreLixMapper(
    private val repository: GarreLixRepository,
) : (ApiResponse<ApiPlantLogs>) -> AppResult<GarreLix> {

    override fun invoke(response: ApiResponse<ApiPlantLogs>): AppResult<GarreLix> {
        // The elvis at the end of this let handles a null body.
        return response.body?.let { logs ->
            if (logs.plant == null) {
                // A body with values but no plant is still rejected.
                Error(
                    reason = Error.Reason.UNEXPECTED_API_RESULT,
                    throwable = Throwable("Some required fields of a plants response are null, empty or missed"),
                    -1,
                )
            } else {
                // Missing text fields become empty strings, so PlantLog and GarreLix never hold
                // nulls.
                val sunrise = logs.plant.sunrise.orEmpty()
                // When values is null the list is empty, not an error. Every PlantLog takes the
                // plant's dateTime rather than a time of its own, so all entries share one
                // timestamp.
                val logList = logs.values?.map {
                    PlantLog(
                        value = it.value.orEmpty(),
                        key = it.key.orEmpty(),
                        unit = it.unit.orEmpty(),
                        displayName = it.displayName.orEmpty(),
                        dateTime = logs.plant.dateTime.orEmpty(),
                        priority = it.priority.orEmpty(),
                    )
                } ?: emptyList()
                val garreLix = GarreLix(
                    sunrise = sunrise,
                    values = logList,
                )
                Success(garreLix)
            }
        } ?: Error(
            reason = Error.Reason.UNEXPECTED_API_RESULT,
            throwable = Throwable("ApiPlantsList is null."),
            -1,
        )
    }
}
