package app.gridsettings

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import api.gridsettings.LocationSourceBase
import gridsettings.GridSettingProperties
import jsonpatch.JsonPatchItem
import taskstatus2.ApiTaskStatusIdResponse

/**
 * Grid settings endpoints of a device in a plant.
 *
 * Path parameters are marked `encoded = true`, so `plantId` and `deviceId` are inserted
 * into the path as given and must already be URL-safe.
 *
 * The update body is a list of JSON patch items.
 */
interface GridSettingsApi {

    /**
     * Both requests share this path and take the same two path values, which are inserted as
     * given, so callers must pass them already URL-safe.
     */
    @GET("api/dt/plants/{plantId}/components/{deviceId}/grid-settings/v1/properties")
    suspend fun getProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
    ): Response<GridSettingProperties>

    @GET("api/dt/plants/{plantId}/components/{deviceId}/grid-settings/v1/options")
    suspend fun getOptions(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
    ): Response<LocationSourceBase>

    /**
     * The body is the whole patch list as given. The response carries only a task status id, not
     * the updated properties.
     */
    @PATCH("api/dt/plants/{plantId}/components/{deviceId}/grid-settings/v1/properties")
    suspend fun updateProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
        @Body patchItems: List<JsonPatchItem>,
    ): Response<ApiTaskStatusIdResponse>
}
