/*
 * Declares Retrofit GET calls for self-consumption, profitability and per-country settings,
 * passing every input as a query parameter.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.rest.model.ApiProfitability
import de.telnevio.sdk.rest.model.ApiSelfConsumption
import de.telnevio.sdk.rest.model.ApiSettings
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ProfitabilityApiService {

    /**
     * annualGeneration is sent under the query name annualYield, and withBattery under battery.
     */
    @GET("profitability/v1/selfConsumption")
    fun getSelfConsumption(
        @Query("annualYield") annualGeneration: Int,
        @Query("annualConsumption") annualConsumption: Int,
        @Query("profileId") profileId: String,
        @Query("battery") withBattery: Boolean
    ): Call<ApiSelfConsumption>

    /**
     * feedInTariff is sent as feedinTariff with a lowercase i, and annualGeneration again as
     * annualYield. Every numeric input shares one flat query string with country.
     */
    @GET("profitability/v1/profitability")
    fun getProfitability(
        @Query("country") country: String,
        @Query("annualYield") annualGeneration: Int,
        @Query("annualConsumption") annualConsumption: Int,
        @Query("selfConsumptionQuota") selfConsumptionQuota: Double,
        @Query("feedinTariff") feedInTariff: Double,
        @Query("electricityTariff") electricityTariff: Double,
        @Query("selfConsumptionTariff") selfConsumptionTariff: Double
    ): Call<ApiProfitability>

    @GET("profitability/v1/settings")
    fun getSettings(@Query("country") country: String): Call<ApiSettings>
}
