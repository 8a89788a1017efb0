/*
 * Holds yearly profitability figures read from JSON, with every value left null when its key is
 * absent.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class it compares and hashes by all five values.
 */
data class ApiProfitability(
    @SerializedName("annualCO2Avoidance")
    val annualCO2Avoidance: Double? = null,
    @SerializedName("annualSavings")
    val annualSavings: Double? = null,
    @SerializedName("annualFeedInRenumeration")
    val annualFeedInRenumeration: Double? = null,
    @SerializedName("annualElectricityCostSavings")
    val annualElectricityCostSavings: Double? = null,
    @SerializedName("annualSelfConsumptionImpact")
    val annualSelfConsumptionImpact: Double? = null
)
