/*
 * Declares one Retrofit GET call for a plant's recent energy balance. Unlike the period-based
 * history calls, it takes no period or date.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.rest.model.ApiMonitoring
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface EnergyBalanceApiService {

    @GET("monitoring/v1/plants/{plantId}/measurements/sets/energyBalance/recent")
    fun getRecentEnergyBalance(@Path("plantId") plantId: String): Call<ApiMonitoring>
}
