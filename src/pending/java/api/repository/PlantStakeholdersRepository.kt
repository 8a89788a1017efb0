/*
 * Implements StakeholderApi by passing a PlantStakeholdersCall and a PlantStakeholdersMapper to
 * the inherited toApiResult, and keeps no state besides the monitoring service.
 */
package api.repository

import app.api4.StakeholderApi
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.entity.PlantStakeholders
import monitoring.MonitoringApiService

@Deprecated("Unused")
class PlantStakeholdersRepository(
    val monitoringApiService: MonitoringApiService,
) : StakeholderApi, ApiResultMapper() {

    override fun getPlantStakeholders(plantId: String): AppResult<PlantStakeholders> =
        toApiResult(
            call = PlantStakeholdersCall(this, plantId),
            errorMapper = PlantStakeholdersMapper(this),
        )
}
