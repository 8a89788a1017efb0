/*
 * Holds self-sufficiency and self-consumption quotas alongside energy amounts, all nullable with
 * null defaults.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

/**
 * The amounts are Int?, so Gson rejects fractional JSON numbers for them.
 */
class ApiSelfConsumption(
    @SerializedName("selfSufficiencyQuota")
    val selfSufficiencyQuota: Double? = null,
    @SerializedName("selfConsumption")
    val selfConsumption: Int? = null,
    @SerializedName("purchasedElectricity")
    val purchasedElectricity: Int? = null,
    @SerializedName("selfConsumptionQuota")
    val selfConsumptionQuota: Double? = null,
    @SerializedName("gridFeedIn")
    val gridFeedIn: Int? = null
)
