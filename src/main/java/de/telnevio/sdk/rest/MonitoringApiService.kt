/*
 * Declares Retrofit GET calls for plant and device monitoring. They cover the plant list, a
 * plant's configuration, devices, installation, location, stakeholders and logs, a device's
 * details, and period-based history of energy balance, device energy mix and device consumption.
 * Plant calls put the plant ID in the path, and device calls put the device ID there. History
 * calls take a period path segment plus a date query string, which callers must format themselves.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.rest.model.ApiConfiguration
import de.telnevio.sdk.rest.model.ApiDeviceConsumption
import de.telnevio.sdk.rest.model.ApiDeviceData
import de.telnevio.sdk.rest.model.ApiEnergyMix
import de.telnevio.sdk.rest.model.ApiMonitoring
import de.telnevio.sdk.rest.model.ApiPlantDevices
import de.telnevio.sdk.rest.model.ApiPlantInstallation
import de.telnevio.sdk.rest.model.ApiPlantLocation
import de.telnevio.sdk.rest.model.ApiGarreLix
import de.telnevio.sdk.rest.model.ApiPlantStakeholders
import de.telnevio.sdk.rest.model.ApiPlantsList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface MonitoringApiService {

    /**
     * The parameter named culture is sent as the filter query. This overload leaves withStatus out
     * of the URL entirely.
     */
    @GET("monitoring/v1/plants")
    fun getPlants(
        @Query("filter") culture: String
    ): Call<ApiPlantsList>

    @GET("monitoring/v1/plants")
    fun getPlants(
        @Query("filter") culture: String,
        @Query("withStatus") withStatus: Boolean
    ): Call<ApiPlantsList>

    @GET("monitoring/v1/plants/{plantId}/configuration")
    fun getPlantConfiguration(@Path("plantId") plantId: String): Call<ApiConfiguration>

    /**
     * withTotal defaults to null, and Retrofit omits a query parameter whose value is null.
     * Callers that keep the default therefore send no withTotal at all.
     */
    @GET("monitoring/v1/plants/{plantId}/measurements/sets/energyBalance/{period}")
    fun getHistoryEnergyMonitoring(
        @Path("plantId") plantId: String,
        @Path("period") period: String,
        @Query("date") date: String,
        @Query("withTotal") totals: Boolean? = null
    ): Call<ApiMonitoring>

    /**
     * Sends the same parameters as getHistoryEnergyMonitoring, but to the v2 path.
     */
    @GET("monitoring/v2/plants/{plantId}/measurements/sets/energyBalance/{period}")
    fun getHistoryEnergyMonitoringByHour(
        @Path("plantId") plantId: String,
        @Path("period") period: String,
        @Query("date") date: String,
        @Query("withTotal") totals: Boolean? = null
    ): Call<ApiMonitoring>

    @GET("monitoring/v1/devices/{deviceId}")
    fun getDeviceData(@Path("deviceId") deviceId: String): Call<ApiDeviceData>

    /**
     * Unlike the energy balance history, this call has no withTotal option and takes a device ID.
     */
    @GET("monitoring/v1/devices/{deviceId}/measurements/sets/EnergyMix/{period}")
    fun getDeviceEnergyMix(
        @Path("deviceId") deviceId: String,
        @Path("period") period: String,
        @Query("date") date: String
    ): Call<ApiEnergyMix>

    @GET("monitoring/v1/devices/{deviceId}/measurements/sets/EnergyAndPowerConsumption/{period}")
    fun getDeviceConsumption(
        @Path("deviceId") deviceId: String,
        @Path("period") period: String,
        @Query("date") date: String
    ): Call<ApiDeviceConsumption>

    @GET("monitoring/v1/plants/{plantId}/devices")
    fun getPlantDevices(@Path("plantId") plantId: String): Call<ApiPlantDevices>

    @GET("monitoring/v1/plants/{plantId}/installation")
    fun getPlantInstallation(@Path("plantId") plantId: String): Call<ApiPlantInstallation>

    @GET("monitoring/v1/plants/{plantId}/location")
    fun getPlantLocation(@Path("plantId") plantId: String): Call<ApiPlantLocation>

    @GET("monitoring/v1/plants/{plantId}/stakeholders")
    fun getPlantStakeholders(@Path("plantId") plantId: String): Call<ApiPlantStakeholders>

    /**
     * from is passed as a string, so the caller formats the start point. lang is sent as the
     * language query.
     */
    @GET("monitoring/v1/plants/{plantId}/logs")
    fun getGarreLix(
        @Path("plantId") plantId: String,
        @Query("from") from: String,
        @Query("pendingOnly") pendingOnly: Boolean,
        @Query("language") lang: String
    ): Call<ApiGarreLix>
}
