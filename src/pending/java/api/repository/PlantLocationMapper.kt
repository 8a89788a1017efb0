/*
 * Converts a plant location response into a PlantLocation result and, on success, stores it in the
 * repository's locations map keyed by plant id. A null body gives an UNEXPECTED_API_RESULT Error
 * with code -1. So does a body that toPlantLocation turns into null.
 */
package api.repository

import api.plant.ApiPlantLocation
import de.telnevio.apps.android.core.Success
import app.network.converter.toPlantLocation
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.PlantLocation
import network.ApiResponse
import network.body

class PlantLocationMapper(
    private val repository: PlantLocationRepository,
) : (ApiResponse<ApiPlantLocation>) -> AppResult<PlantLocation> {

    override fun invoke(response: ApiResponse<ApiPlantLocation>): AppResult<PlantLocation> {
        return response.body?.let {
            val plantLocation = it.toPlantLocation()
            if (plantLocation == null) {
                Error(
                    reason = Error.Reason.UNEXPECTED_API_RESULT,
                    throwable = Throwable("Plant id in a plant location response is null or empty"),
                    -1,
                )
            } else {
                // A later result for the same plant id replaces the earlier entry, and a failed
                // conversion leaves the map untouched.
                repository.locations[plantLocation.plantId] = plantLocation
                Success(plantLocation)
            }
        } ?: Error(
            reason = Error.Reason.UNEXPECTED_API_RESULT,
            throwable = Throwable("ApiPlantLocation is null."),
            -1,
        )
    }
}
