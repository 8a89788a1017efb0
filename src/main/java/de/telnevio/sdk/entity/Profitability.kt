package de.telnevio.sdk.entity

/**
 * Profitability response model.
 * @param annualFeedInRenumeration annual feed in renumeration.
 * @param annualSelfConsumptionImpact annual self consumption impact.
 * */
class Profitability(
    val annualFeedInRenumeration: Double,
    val annualSelfConsumptionImpact: Double
)
