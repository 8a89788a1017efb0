/*
 * Holds one set of profitability figures; every field is nullable, so any figure may be absent.
 */
package de.telnevio.domain.customer.entity

/**
 * The spelling selfSuffciencyQuota matches the sdk field it is copied from.
 */
data class ProfitabilityCalculationResultsEntity(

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
