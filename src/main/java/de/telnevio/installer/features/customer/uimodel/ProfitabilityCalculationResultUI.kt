/*
 * Holds one profitability result as display strings; ProfitabilityMapper fills each field with its
 * number already formatted and followed by a unit, percent sign or currency symbol.
 */
package de.telnevio.installer.features.customer.uimodel

class ProfitabilityCalculationResultUI(
    val peakPower: String,
    val annualSavings: String,
    val annualElectricityCostSavings: String,
    val annualCO2Avoidance: String,
    val selfSuffciencyQuota: String,
    val annualFeedInRemuneration: String,
    val selfConsumption: String,
    val gridFeedIn: String,
    val purchasedElectricity: String
)
