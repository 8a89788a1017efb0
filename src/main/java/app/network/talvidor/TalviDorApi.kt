/*
 * Declares Retrofit suspend endpoints that read a device's battery-backup properties and options
 * and patch its properties, all under one plant and device path.
 */
package app.network.talvidor

import app.battery.WebUiStateStore
import battery2.ApiTalviDorPropertiesV2
import jsonpatch.JsonPatchItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import taskstatus2.ApiTaskStatusIdResponse

interface TalviDorApi {
    /**
     * Both path segments are marked encoded, so Retrofit inserts plantId and deviceId without
     * URL-encoding them; callers must pass values already valid in a path.
     */
    @GET(value = "api/dt/plants/{plantId}/components/{deviceId}/battery-backup/v2/properties")
    suspend fun fetchProperties(
        @Path(
            value = "plantId",
            encoded = true) plantId: String,
        @Path(
            value = "deviceId",
            encoded = true) deviceId: String
    ): Response<ApiTalviDorPropertiesV2>

    @GET(value = "api/dt/plants/{plantId}/components/{deviceId}/battery-backup/v2/options")
    suspend fun fetchOptions(
        @Path(
            value = "plantId",
            encoded = true) plantId: String,
        @Path(
            value = "deviceId",
            encoded = true) deviceId: String
    ): Response<WebUiStateStore>

    /**
     * Sends a list of JSON Patch operations and gets back a task status id rather than the updated
     * properties.
     */
    @PATCH(value = "api/dt/plants/{plantId}/components/{deviceId}/battery-backup/v2/properties")
    suspend fun updateProperties(
        @Path(
            value = "plantId",
            encoded = true) plantId: String,
        @Path(
            value = "deviceId",
            encoded = true) deviceId: String,
        @Body properties: List<JsonPatchItem>
    ): Response<ApiTaskStatusIdResponse>
}
