/*
 * Wraps one plant-info request as a no-argument function returning the raw response.
 */
package api.repository

import api.plant.ApiMonitoring
import retrofit2.Response

class MonitoringCall(
        private val repository: LegacyMonitoringRepository,
        private val plantId: String
) : () -> Response<ApiMonitoring> {

    /**
     * This reads the repository's lateinit service at invoke time, not at construction.
     */
    override fun invoke(): Response<ApiMonitoring> =
            repository.monitoringApiService.getPlantInfo(plantId).execute()
}
