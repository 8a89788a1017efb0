/*
 * Holds two annual figures: feed-in renumeration and self-consumption impact.
 */
package de.telnevio.apps.android.core.entity

class Profitability(
    val annualFeedInRenumeration: Double,
    val annualSelfConsumptionImpact: Double
)
