/*
 * Turns the cached pair into ProfitabilityCalculationResults, putting pvStoragePlant into the
 * pvPlantStorage slot and passing pvPlant through unchanged.
 */
@file:JvmName("ProfitabilityCalculationCacheKt")

package de.telnevio.data.customer.source.local.entities

import de.telnevio.domain.customer.entity.ProfitabilityCalculationResults

internal fun ProfitabilityCalculationCache.map() = ProfitabilityCalculationResults(
    pvPlantStorage = pvStoragePlant,
    pvPlant = pvPlant
)
