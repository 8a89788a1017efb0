/*
 * Declares a profitability calculation from whole-number annual generation and consumption, a
 * self-consumption quota, three tariffs and a country.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.Profitability

internal interface ProfitabilityRepository {
    fun getProfitability(
        annualGeneration: Int,
        annualConsumption: Int,
        selfConsumptionQuota: Double,
        feedInTariff: Double,
        electricityTariff: Double,
        selfConsumptionTariff: Double,
        country: String
    ): Result<Profitability>
}
