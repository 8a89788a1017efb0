/*
 * Holds calculation settings from JSON: tariffs, cost factors, consumption profiles, annual
 * consumption and additional consumers, each null when absent.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

/**
 * Costs mix Float and Double types; each list can be null and can also hold null entries, so both
 * levels need checks.
 */
class ApiSettings(
    @SerializedName("specificBatteryCosts")
    val specificBatteryCosts: Float? = null,
    @SerializedName("factorRoofAreaSystemPerformance")
    val factorRoofAreaSystemPerformance: Float? = null,
    @SerializedName("electricityTariff")
    val electricityTariff: Double? = null,
    @SerializedName("operatingCosts")
    val operatingCosts: Float? = null,
    @SerializedName("additionalConsumers")
    val additionalConsumers: List<ApiAdditionalConsumer?>? = null,
    @SerializedName("feedInTariff")
    val feedInTariff: Double? = null,
    @SerializedName("selfConsumptionTariff")
    val selfConsumptionTariff: Double? = null,
    @SerializedName("consumptionProfiles")
    val consumptionProfiles: List<ApiConsumptionProfile?>? = null,
    @SerializedName("annualConsumption")
    val annualConsumption: List<ApiAnnualConsumption?>? = null,
    @SerializedName("specificPlantCosts")
    val specificPlantCosts: Double? = null
)
