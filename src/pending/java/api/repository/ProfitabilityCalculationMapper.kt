/*
 * Converts a profitability calculation response into the ProfitabilityCalculation entity by
 * copying each value of the API model, in order, into the entity's constructor. A null body yields
 * an UNEXPECTED_API_RESULT Error instead. The repository reference is stored but not read.
 */
package api.repository

import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.api.data.network.model.ApiProfitabilityCalculation
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.ProfitabilityCalculation
import network.ApiResponse
import network.body

class ProfitabilityCalculationMapper(private val repository: PlanningRepository) : Function1<ApiResponse<ApiProfitabilityCalculation>, AppResult<ProfitabilityCalculation>> {
    override fun invoke(response: ApiResponse<ApiProfitabilityCalculation>): AppResult<ProfitabilityCalculation> {
        val apiProfitabilityCalculation = response.body

        return if (apiProfitabilityCalculation != null) {
            // The arguments are positional, so adding, removing or reordering a
            // ProfitabilityCalculation constructor parameter needs the same change here. Values of
            // the same type in the wrong order would still compile. No value is checked or
            // converted on the way.
            Success(
                ProfitabilityCalculation(
                apiProfitabilityCalculation.peakPower,
                apiProfitabilityCalculation.annualSavings,
                apiProfitabilityCalculation.annualElectricityCostSavings,
                apiProfitabilityCalculation.annualCO2Avoidance,
                apiProfitabilityCalculation.selfSuffciencyQuota,
                apiProfitabilityCalculation.annualFeedInRemuneration,
                apiProfitabilityCalculation.selfConsumption,
                apiProfitabilityCalculation.gridFeedIn,
                apiProfitabilityCalculation.purchasedElectricity
            )
            )
        } else {
            Error(
                Error.Reason.UNEXPECTED_API_RESULT,
                Throwable("ApiProfitabilityCalculation is null."),
                -1
            )
        }
    }
}
