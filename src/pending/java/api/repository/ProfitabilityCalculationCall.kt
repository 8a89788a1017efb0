/*
 * Runs the blocking profitability calculation request with the given ProfitabilityParams through
 * PlanningRepository's planningApiService, and returns the raw response for a mapper to convert.
 */
package api.repository

import de.telnevio.apps.android.api.data.network.model.ApiProfitabilityCalculation
import de.telnevio.apps.android.core.entity.ProfitabilityParams
import network.ApiResponse

class ProfitabilityCalculationCall(private val repository: PlanningRepository, private val params: ProfitabilityParams) : Function0<ApiResponse<ApiProfitabilityCalculation>> {
    override fun invoke(): ApiResponse<ApiProfitabilityCalculation> {
        return repository.planningApiService.calculateProfitability(params).execute()
    }
}
