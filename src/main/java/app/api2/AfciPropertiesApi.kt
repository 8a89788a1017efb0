package app.api2

import retrofit2.Response as H_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.Path as s_2
import afcimodel.AfciConfigSource
import jsonpatch.JsonPatchItem
import taskstatus2.ApiTaskStatusIdResponse

interface AfciPropertiesApi {

    /**
     * Path ids are inserted already encoded, so callers must pass URL-safe plant and device ids.
     */
    @f_2("api/dt/plants/{plantId}/components/{deviceId}/afci/v2/properties")
    suspend fun getAfciProperties(
        @s_2(encoded = true, value = "plantId") plantId: String,
        @s_2(encoded = true, value = "deviceId") deviceId: String,
    ): H_2<AfciConfigSource>

    /**
     * Sends a list of JSON patch operations and returns a task-status id rather than the updated
     * properties.
     */
    @n_2("api/dt/plants/{plantId}/components/{deviceId}/afci/v2/properties")
    suspend fun updateAfciProperties(
        @s_2(encoded = true, value = "plantId") plantId: String,
        @s_2(encoded = true, value = "deviceId") deviceId: String,
        @a_2 patchItems: List<JsonPatchItem>
    ): H_2<ApiTaskStatusIdResponse>
}
