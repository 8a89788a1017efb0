/*
 * Declares Retrofit calls for device settings. One lists the settings a device supports, one
 * fetches a single settings type in a chosen language, and one patches that type.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.rest.model.ApiEMobility
import de.telnevio.sdk.rest.model.ApiEMobilitySettings
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ControlApiService {

    @GET("control/v1/devices/{deviceId}/settings/{settingsType}")
    fun getSettings(
        @Path("deviceId") deviceId: String,
        @Path("settingsType") settingsType: String,
        @Query("language") language: String
    ): Call<ApiEMobility>

    /**
     * Uses the same path as the other two calls without the settingsType segment, and returns a
     * plain list of strings.
     */
    @GET("control/v1/devices/{deviceId}/settings")
    fun getCompatibleSettings(@Path("deviceId") deviceId: String): Call<List<String>>

    /**
     * The result type is Call<Void>, so there is no response body to parse, and callers can only
     * judge the outcome by the status code.
     */
    @PATCH("control/v1/devices/{deviceId}/settings/{settingsType}")
    fun patchSettings(
        @Path("deviceId") deviceId: String,
        @Path("settingsType") settingsType: String,
        @Body settings: ApiEMobilitySettings
    ): Call<Void>
}
