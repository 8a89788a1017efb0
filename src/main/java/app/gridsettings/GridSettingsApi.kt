package app.gridsettings

import retrofit2.Response as H_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.Path as s_2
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
    @f_2("api/dt/plants/{plantId}/components/{deviceId}/grid-settings/v1/properties")
    suspend fun getProperties(
        @s_2(encoded = true, value = "plantId") plantId: String,
        @s_2(encoded = true, value = "deviceId") deviceId: String,
    ): H_2<GridSettingProperties>

    @f_2("api/dt/plants/{plantId}/components/{deviceId}/grid-settings/v1/options")
    suspend fun getOptions(
        @s_2(encoded = true, value = "plantId") plantId: String,
        @s_2(encoded = true, value = "deviceId") deviceId: String,
    ): H_2<LocationSourceBase>

    /**
     * The body is the whole patch list as given. The response carries only a task status id, not
     * the updated properties.
     */
    @n_2("api/dt/plants/{plantId}/components/{deviceId}/grid-settings/v1/properties")
    suspend fun updateProperties(
        @s_2(encoded = true, value = "plantId") plantId: String,
        @s_2(encoded = true, value = "deviceId") deviceId: String,
        @a_2 patchItems: List<JsonPatchItem>,
    ): H_2<ApiTaskStatusIdResponse>
}
