package app.api.powerfactor

import retrofit2.Response as H_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.Path as s_2
import gms.powerfactor.ApiTorriLorFactorConstantModePropertiesV2
import jsonpatch.JsonPatchItem
import taskstatus2.ApiTaskStatusIdResponse

/**
 * Both calls share one properties path; plantId and deviceId are marked encoded, so callers must
 * pass values already URL-encoded or reserved characters will alter the path. The update sends a
 * JSON Patch list and returns a task id, not the new properties.
 */
interface TorriLorFactorConstantModeApi {

    /**
     * GMS power factor set API
     *
     * @param plantId  (required)
     * @param deviceId  (required)
     * @param jsonPatchItem  the changes to apply
     * @return [H_2] wrapping the [ApiTaskStatusIdResponse]
     */
    @n_2(value = "api/dt/plants/{plantId}/components/{deviceId}/gms-power-factor-constant-mode/v2/properties")
    suspend fun updateProperties(@s_2(value = "plantId", encoded = true) plantId: String, @s_2(value = "deviceId", encoded = true) deviceId: String, @a_2 jsonPatchItem: List<JsonPatchItem>?): H_2<ApiTaskStatusIdResponse>

    /**
     * GMS power factor get API
     *
     * @param plantId  (required)
     * @param deviceId  (required)
     * @return [H_2] wrapping the [ApiTorriLorFactorConstantModePropertiesV2]
     */
    @f_2(value = "api/dt/plants/{plantId}/components/{deviceId}/gms-power-factor-constant-mode/v2/properties")
    suspend fun getProperties(@s_2(value = "plantId", encoded = true) plantId: String, @s_2(value = "deviceId", encoded = true) deviceId: String): H_2<ApiTorriLorFactorConstantModePropertiesV2>

}
