/*
 * Declares loading planning settings for a culture and computing a profitability calculation from
 * ProfitabilityParams, both returned as a Result.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.PlanningSettings
import de.telnevio.sdk.entity.ProfitabilityCalculation
import de.telnevio.sdk.entity.ProfitabilityParams

interface PlanningRepository {

    fun getPlanningSettings(culture: String): Result<PlanningSettings>

    fun getCalculation(params: ProfitabilityParams): Result<ProfitabilityCalculation>

}
