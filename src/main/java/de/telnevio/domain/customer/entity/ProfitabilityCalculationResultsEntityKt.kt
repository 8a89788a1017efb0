/*
 * Converts an sdk ProfitabilityCalculation into the domain ProfitabilityCalculationResultsEntity
 * by copying all nine fields one to one, with nulls passed through unchanged.
 */
@file:JvmName("ProfitabilityCalculationResultsEntityKt")

package de.telnevio.domain.customer.entity

import de.telnevio.sdk.entity.ProfitabilityCalculation

/**
 * Java callers see this as a static method of ProfitabilityCalculationResultsEntityKt, the name
 * set by the JvmName annotation.
 */
fun ProfitabilityCalculation.map(): ProfitabilityCalculationResultsEntity {
    return ProfitabilityCalculationResultsEntity(
        peakPower = peakPower,
        annualSavings = annualSavings,
        annualElectricityCostSavings = annualElectricityCostSavings,
        annualCO2Avoidance = annualCO2Avoidance,
        selfSuffciencyQuota = selfSuffciencyQuota,
        annualFeedInRemuneration = annualFeedInRemuneration,
        selfConsumption = selfConsumption,
        gridFeedIn = gridFeedIn,
        purchasedElectricity = purchasedElectricity)
}
