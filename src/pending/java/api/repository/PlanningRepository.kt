/*
 * Serves profitability calculations and planning settings by handing toApiResult a call object
 * that runs the request synchronously and a mapper that converts its response. Both receive this
 * repository, whose planningApiService the profitability call uses.
 */
package api.repository

import app.api4.PlanningApi
import app.norvevex.TaggedFunction0
import app.network.api2.PlanningApiService
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.entity.PlanningSettings
import de.telnevio.apps.android.core.entity.ProfitabilityCalculation
import de.telnevio.apps.android.core.entity.ProfitabilityParams

class PlanningRepository (val planningApiService: PlanningApiService) : ApiResultMapper(), PlanningApi {
    /**
     * A missing response body comes back as UNEXPECTED_API_RESULT with code -1, never as an empty
     * calculation.
     */
    override fun calculateProfitability(params: ProfitabilityParams): AppResult<ProfitabilityCalculation> {
        return toApiResult(ProfitabilityCalculationCall(this, params), ProfitabilityCalculationMapper(this))
    }

    override fun getPlanningSettings(plantId: String): AppResult<PlanningSettings> {
        // TaggedFunction0 with tag 1 supplies the request for this plant id;
        // PlanningSettingsMapper converts its response.
        return toApiResult(TaggedFunction0(1, this, plantId), PlanningSettingsMapper(this))
    }
}
