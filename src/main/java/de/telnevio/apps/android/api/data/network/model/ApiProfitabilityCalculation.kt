/*
 * Gson model for one profitability calculation. It has no defaults, so each value is passed
 * explicitly or, when read by Gson, is null for a missing key.
 */
package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName

internal class ApiProfitabilityCalculation(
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
