/*
 * Declares Retrofit calls that read and patch a device's twin properties under a plant, both on
 * the same v2 path. Ids use encoded = true, so they enter the URL exactly as given.
 */
package twin

import app.devices.api.ApiDevicesPropertiesV2 as DevicesProperties
import jsonpatch.JsonPatchItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import taskstatus2.ApiTaskStatusIdResponse

interface TwinPropertiesApi {
    @GET("api/dt/plants/{plantId}/components/{deviceId}/devices/v2/properties")
    suspend fun getProperties(
        @Path(value = "plantId", encoded = true) plantId: String,
        @Path(value = "deviceId", encoded = true) deviceId: String
    ): Response<DevicesProperties>

    /**
     * The body is a JSON Patch operation list, and the reply carries a task status id instead of
     * the updated properties.
     */
    @PATCH("api/dt/plants/{plantId}/components/{deviceId}/devices/v2/properties")
    suspend fun patchProperties(
        @Path(value = "plantId", encoded = true) plantId: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Body body: List<JsonPatchItem>
    ): Response<ApiTaskStatusIdResponse>
}
