/*
 * Serves plant locations through a map that PlantLocationMapper fills after each successful
 * request. Requests run as a PlantLocationCall through the inherited toApiResult.
 */
package api.repository

import app.api4.PlantConfigApi
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.entity.PlantLocation
import monitoring.MonitoringApiService

class PlantLocationRepository(
    val monitoringApiService: MonitoringApiService,
) : PlantConfigApi, ApiResultMapper() {

    /**
     * Keyed by plant id, written by PlantLocationMapper and read in getPlantLocation.
     */
    val locations = LinkedHashMap<String, PlantLocation>()

    override fun getPlantLocation(plantId: String): AppResult<PlantLocation> {
        // The cached entry is dropped first, so the location is always reloaded
        locations.remove(plantId)
        val location = locations[plantId]
        if (location != null) {
            return Success(location)
        }

        // The mapper gets this repository so it can store the loaded location in locations.
        return toApiResult(
            call = PlantLocationCall(
                plantId = plantId,
                repository = this,
            ),
            errorMapper = PlantLocationMapper(this),
        )
    }
}
