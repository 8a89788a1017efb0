/*
 * Pairs two profitability results, for pvPlantStorage and pvPlant.
 */
package app.model

data class ProfitabilityCalculationResults(
    val pvPlantStorage:ProfitabilityCalculationResult,
    val pvPlant:ProfitabilityCalculationResult
)
