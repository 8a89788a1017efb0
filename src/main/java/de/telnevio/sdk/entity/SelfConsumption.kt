/*
 * Holds a self-consumption quota as Double and purchased electricity as Int.
 */
package de.telnevio.sdk.entity

class SelfConsumption(
    val selfConsumptionQuota: Double,
    val purchasedElectricity: Int,
)
