/*
 * Retrofit declarations for a device's local-device v2 properties. Reads return the full
 * properties, and writes send a list of JSON Patch items.
 */
package api.localdevice

import app.localdevice2.ApiLocalDevicePropertiesV2 as ApiLocalDeviceProperties
import jsonpatch.JsonPatchItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import taskstatus2.ApiTaskStatusIdResponse

interface LocalDevicePropertiesApi {
    /**
     * Sends an HTTP PATCH whose body is the patch list, not a full properties object. An empty
     * list still makes a request. The reply is a task-status id.
     */
    @PATCH("api/dt/plants/{plantId}/components/{deviceId}/local-device/v2/properties")
    suspend fun postProperties(
        @Path(value = "plantId", encoded = true) plantId: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Body properties: List<JsonPatchItem>
    ): Response<ApiTaskStatusIdResponse>

    /**
     * The path ids are not escaped, so callers must pass them already encoded.
     */
    @GET("api/dt/plants/{plantId}/components/{deviceId}/local-device/v2/properties")
    suspend fun getProperties(
        @Path(value = "plantId", encoded = true) plantId: String,
        @Path(value = "deviceId", encoded = true) deviceId: String
    ): Response<ApiLocalDeviceProperties>
}
