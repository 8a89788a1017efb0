package app.systemtime

import retrofit2.Response as H_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.Path as s_2
import app.api.timeoptions.TimeOptionsPayload
import jsonpatch.JsonPatchItem
import taskstatus2.ApiTaskStatusIdResponse

internal
interface SystemTimeApi {
    /**
     * Both path segments are marked encoded, so callers must pass plantId and deviceId already
     * URL-encoded.
     */
    @f_2("api/dt/plants/{plantId}/components/{deviceId}/system-time/v2/options")
    suspend
    fun fetchSystemTimeOptions(
        @s_2(encoded = true, value = "plantId")
        plantId: String,
        @s_2(encoded = true, value = "deviceId")
        deviceId: String
    ): H_2<TimeOptionsPayload>

    /**
     * The body is a list of JSON Patch items; the response carries a task status id, not the
     * updated properties.
     */
    @n_2("api/dt/plants/{plantId}/components/{deviceId}/system-time/v2/properties")
    suspend
    fun updateSystemTimeProperties(
        @s_2(encoded = true, value = "plantId")
        plantId: String,
        @s_2(encoded = true, value = "deviceId")
        deviceId: String,
        @a_2
        itemList: List<JsonPatchItem>
    ): H_2<ApiTaskStatusIdResponse>
}
