/*
 * Declares Retrofit GET calls for live data. Status, configuration and the EnergyBalance
 * measurement set are looked up by plant ID, and the EnergyMix set by device ID.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.rest.model.ApiLive
import de.telnevio.sdk.rest.model.ApiLiveEnergyMix
import de.telnevio.sdk.rest.model.ApiLivePlantConfig
import de.telnevio.sdk.rest.model.ApiLivePlantStatus
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface LiveApiService {

    @GET("live/v1/plants/{plantId}/status")
    fun getLivePlantStatus(@Path("plantId") plantId: String): Call<ApiLivePlantStatus>

    @GET("live/v1/plants/{plantId}/configuration")
    fun getLiveConfiguration(@Path("plantId") plantId: String): Call<ApiLivePlantConfig>

    @GET("live/v1/plants/{plantId}/measurements/sets/EnergyBalance")
    fun getEnergyBalance(@Path("plantId") plantId: String): Call<ApiLive>

    /**
     * Takes a device ID rather than a plant ID, unlike the other three calls here.
     */
    @GET("live/v1/devices/{deviceId}/measurements/sets/EnergyMix")
    fun getEnergyMix(@Path("deviceId") deviceId: String): Call<ApiLiveEnergyMix>
}
