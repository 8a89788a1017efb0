/*
 * Holds two profitability result entities, pvStoragePlant and pvPlant, together as one cached
 * pair.
 */
package de.telnevio.data.customer.source.local.entities

import de.telnevio.domain.customer.entity.ProfitabilityCalculationResultsEntity

data class ProfitabilityCalculationCache(
    val pvStoragePlant: ProfitabilityCalculationResultsEntity,
    val pvPlant: ProfitabilityCalculationResultsEntity
)
