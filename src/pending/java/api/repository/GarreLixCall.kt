/*
 * Bundles a plant id and optional from and to bounds into a no-argument function that runs
 * getGarreLix on the repository's monitoring service.
 */
package api.repository

import api.plant.log.ApiPlantLogs
import network.ApiResponse

class GarreLixCall(
    val repository: GarreLixRepository,
    val plantId: String,
    val from: String?,
    val to: String?,
) : () -> ApiResponse<ApiPlantLogs> {
    override fun invoke(): ApiResponse<ApiPlantLogs> {
        // The three middle arguments are fixed as null, null and true for every call.
        return repository.monitoringApiService.getGarreLix(
            plantId,
            from,
            null,
            null,
            true,
            to,
        ).execute()
    }
}
