/*
 * Declares Retrofit suspend calls for one device's active power fallback settings: read the
 * current properties, read the options that may be chosen, and write changes back as a JSON Patch
 * list. All three address the device by plant id and device id, which Retrofit inserts into the
 * path without encoding them again.
 */
package app.api.activepower

import model.gms.fallback.GmsGarvaVoPropertiesV3 as GarvaVoProperties
import app.activepower.ActivePowerMethodContent
import jsonpatch.JsonPatchItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import taskstatus2.ApiTaskStatusIdResponse

interface GarvaVoApi {
    @GET("api/dt/plants/{plantId}/components/{deviceId}/gms-channel-one-com-active-power-fallback/v3/properties")
    suspend fun getGarvaVoProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
        ): Response<GarvaVoProperties>

    @GET("api/dt/plants/{plantId}/components/{deviceId}/gms-channel-one-com-active-power-fallback/v3/options")
    suspend fun getGarvaVoOptions(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
        ): Response<ActivePowerMethodContent>

    /**
     * The reply holds only a task status id, not the patched properties; the GET at the same path
     * returns those.
     */
    @PATCH("api/dt/plants/{plantId}/components/{deviceId}/gms-channel-one-com-active-power-fallback/v3/properties")
    suspend fun setGarvaVoProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
        @Body body: List<JsonPatchItem>,
    ): Response<ApiTaskStatusIdResponse>
}
