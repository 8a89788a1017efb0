/*
 * Wraps a getPlants request for one plant id, or null, as a no-argument function. Extended is set,
 * and the info message, config data, export and time zone flags are off.
 */
package api.repository

import api.plant.Plants
import network.ApiResponse

class PlantsCall(
    val repository: PlantsRepository,
    val plantId: String?,
) : () -> ApiResponse<Plants> {
    override fun invoke(): ApiResponse<Plants> {
        return repository.monitoringApiService.getPlants(
            plantId = plantId,
            extended = true,
            infomessage = false,
            configData = false,
            export = false,
            includeTimeZoneInfo = false,
        ).execute()
    }
}
