/*
 * Carries a full profitability result from JSON, including peak power and the energy split between
 * self-consumption, grid feed-in and purchased electricity.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

/**
 * There are no defaults, so every argument must be passed; the keys for CO2 avoidance and feed-in
 * remuneration are spelled differently from those in ApiProfitability.
 */
class ApiProfitabilityCalculation(
    @SerializedName("peakPower")
    val peakPower: Double?,
    @SerializedName("annualSavings")
    val annualSavings: Double?,
    @SerializedName("annualElectricityCostSavings")
    val annualElectricityCostSavings: Double?,
    @SerializedName("annualCo2Avoidance")
    val annualCO2Avoidance: Double?,
    @SerializedName("selfSufficiencyQuota")
    val selfSuffciencyQuota: Double?,
    @SerializedName("annualFeedInRemuneration")
    val annualFeedInRemuneration: Double?,
    @SerializedName("selfConsumption")
    val selfConsumption: Double?,
    @SerializedName("gridFeedIn")
    val gridFeedIn: Double?,
    @SerializedName("purchasedElectricity")
    val purchasedElectricity: Double?
)
