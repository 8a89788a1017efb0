/*
 * Profitability results such as peak power, savings, CO2 avoidance and energy flows; every field
 * is nullable, and data-class equality compares all values.
 */
package de.telnevio.apps.android.core.entity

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
