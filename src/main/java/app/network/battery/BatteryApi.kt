/*
 * Declares Retrofit suspend endpoints that fetch battery properties and live measurements for one
 * device of one plant. They return the raw Response, so callers check the status code themselves
 * instead of catching thrown HTTP errors.
 */
package app.network.battery

import batterymodel.BatteryLiveMeasurementsResponse
import batterymodel.BatteryPropertiesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface BatteryApi {
    /**
     * With encoded = true, Retrofit inserts path values without URL-encoding them, so plantId and
     * deviceId must already be valid inside a URL path.
     */
    @GET("api/dt/plants/{plantId}/components/{deviceId}/batteries/v2/properties")
    suspend fun getBatteryProperties(
        @Path("plantId", encoded = true) plantId: String,
        @Path("deviceId", encoded = true) deviceId: String
    ): Response<BatteryPropertiesResponse>

    @GET("api/dt/plants/{plantId}/components/{deviceId}/batteries/v2/live-measurements")
    suspend fun getBatteryLiveMeasurements(
        @Path("plantId", encoded = true) plantId: String,
        @Path("deviceId", encoded = true) deviceId: String
    ): Response<BatteryLiveMeasurementsResponse>
}
