package api.reactivepower

import retrofit2.Response as H_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.Path as s_2
import jsonpatch.JsonPatchItem
import app.reactivepower.meta.ReactivePowerOptionsV2 as ActivePowerMethodContent
import reactivepower.ReactivePowerMetaProperties
import taskstatus2.ApiTaskStatusIdResponse

interface ReactivePowerMetaService {

    @n_2(
        "api/dt/plants/{plantId}/components/{deviceId}/gms-reactive-power-meta/v2/properties",
    )
    /**
     * Sends JSON Patch items and returns only a task status id, so the change completes
     * asynchronously.
     */
    suspend fun updateProperties(
        @s_2(encoded = true, value = "plantId") plantId: String,
        @s_2(encoded = true, value = "deviceId") deviceId: String,
        @a_2 properties: List<JsonPatchItem>,
    ): H_2<ApiTaskStatusIdResponse>

    @f_2(
        "api/dt/plants/{plantId}/components/{deviceId}/gms-reactive-power-meta/v2/properties",
    )
    /**
     * Reads the current properties from the same path the update writes to.
     */
    suspend fun getProperties(
        @s_2(encoded = true, value = "plantId") plantId: String,
        @s_2(encoded = true, value = "deviceId") deviceId: String,
    ): H_2<ReactivePowerMetaProperties>

    @f_2(
        "api/dt/plants/{plantId}/components/{deviceId}/gms-reactive-power-meta/v2/options",
    )
    /**
     * Options describe the choices a client may set, separate from the stored properties.
     */
    suspend fun getOptions(
        @s_2(encoded = true, value = "plantId") plantId: String,
        @s_2(encoded = true, value = "deviceId") deviceId: String,
    ): H_2<ActivePowerMethodContent>
}
