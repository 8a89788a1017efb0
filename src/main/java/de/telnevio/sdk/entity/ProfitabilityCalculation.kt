package de.telnevio.sdk.entity

/**
 * Profitability calculation model.
 */
data class ProfitabilityCalculation(
    val peakPower: Double?,
    val annualSavings: Double?,
    val annualElectricityCostSavings: Double?,
    val annualCO2Avoidance: Double?,
    val selfSuffciencyQuota: Double?,
    val annualFeedInRemuneration: Double?,
    val selfConsumption: Double?,
    val gridFeedIn: Double?,
    val purchasedElectricity: Double?
)
