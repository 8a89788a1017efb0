/*
 * Declares the Retrofit endpoints that read a device's system time options and change its system
 * time properties. Both endpoints are addressed by plant id and device id.
 */
package app.systemtime

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import app.api.timeoptions.TimeOptionsPayload
import jsonpatch.JsonPatchItem
import taskstatus2.ApiTaskStatusIdResponse

internal
interface SystemTimeApi {
    /**
     * Because encoded is true, the ids go into the path exactly as given, with no URL escaping.
     * The Response wrapper lets callers check the HTTP status themselves.
     */
    @GET("api/dt/plants/{plantId}/components/{deviceId}/system-time/v2/options")
    suspend
    fun fetchSystemTimeOptions(
        @Path(encoded = true, value = "plantId")
        plantId: String,
        @Path(encoded = true, value = "deviceId")
        deviceId: String
    ): Response<TimeOptionsPayload>

    /**
     * Sends a list of JSON Patch items. The reply carries the id of the task that applies the
     * change.
     */
    @PATCH("api/dt/plants/{plantId}/components/{deviceId}/system-time/v2/properties")
    suspend
    fun updateSystemTimeProperties(
        @Path(encoded = true, value = "plantId")
        plantId: String,
        @Path(encoded = true, value = "deviceId")
        deviceId: String,
        @Body
        itemList: List<JsonPatchItem>
    ): Response<ApiTaskStatusIdResponse>
}
