/*
 * Pairs two result sets of one calculation: pvPlantStorage and pvPlant.
 */
package de.telnevio.domain.customer.entity

data class ProfitabilityCalculationResults(
    val pvPlantStorage: ProfitabilityCalculationResultsEntity,
    val pvPlant: ProfitabilityCalculationResultsEntity
)
