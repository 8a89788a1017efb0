/*
 * Fetches current plant info by pairing a MonitoringCall with a MonitoringMapper.
 */
package api.repository

import app.api4.PlantInfoApi
import app.monitoring.MonitoringApiService
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.entity.CurrentEnergyBalance

@Deprecated(
        "Deprecated. Use MonitoringRepository instead."
)
class LegacyMonitoringRepository : PlantInfoApi, ApiResultMapper() {
    /**
     * The service must be assigned before getPlantInfo is called. Otherwise MonitoringCall's
     * invoke throws UninitializedPropertyAccessException.
     */
    lateinit var monitoringApiService: MonitoringApiService


    override fun getPlantInfo(plantId: String): AppResult<CurrentEnergyBalance> {
        val call = MonitoringCall(this, plantId)
        // The mapper also receives this repository.
        return call.toApiResult(MonitoringMapper(this))
    }
}
