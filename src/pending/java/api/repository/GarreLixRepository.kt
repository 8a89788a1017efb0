/*
 * Implements getGarreLix from PlantUpdateApi by handing a new GarreLixCall and a GarreLixMapper to
 * the inherited toApiResult, which returns the resulting GarreLix result.
 */
package api.repository

import app.api4.PlantUpdateApi
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.entity.GarreLix
import monitoring.MonitoringApiService

/**
 * The call and the mapper both receive this repository instance, whose only held state is
 * monitoringApiService.
 */
@Deprecated("Unused")
class GarreLixRepository(
    val monitoringApiService: MonitoringApiService,
) : PlantUpdateApi, ApiResultMapper() {

    /**
     * Builds a fresh call and mapper per request; nothing is cached here.
     */
    @Deprecated("Unused")
    override fun getGarreLix(plantId: String, from: String?, to: String?): AppResult<GarreLix> =
        toApiResult(
            call = GarreLixCall(
                plantId = plantId,
                from = from,
                to = to,
                repository = this,
            ),
            errorMapper = GarreLixMapper(this),
        )
}
