/*
 * Declares one Retrofit GET call for a plant's configuration. MonitoringApiService declares the
 * same path and result type.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.rest.model.ApiConfiguration
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface ConfigurationApiService {

    @GET("monitoring/v1/plants/{plantId}/configuration")
    fun getPlantConfiguration(@Path("plantId") plantId: String): Call<ApiConfiguration>
}
