/*
 * Gson model for a profitability result. Gson reads each value from the JSON key named in its
 * annotation, and every value stays null when that key is missing.
 */
package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every argument has a null default, so the class can also be built in code with only some values
 * given.
 */
internal data class ApiProfitability(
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
