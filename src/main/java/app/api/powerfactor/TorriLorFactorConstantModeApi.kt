package app.api.powerfactor

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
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
     * @return [Response] wrapping the [ApiTaskStatusIdResponse]
     */
    @PATCH(value = "api/dt/plants/{plantId}/components/{deviceId}/gms-power-factor-constant-mode/v2/properties")
    suspend fun updateProperties(@Path(value = "plantId", encoded = true) plantId: String, @Path(value = "deviceId", encoded = true) deviceId: String, @Body jsonPatchItem: List<JsonPatchItem>?): Response<ApiTaskStatusIdResponse>

    /**
     * GMS power factor get API
     *
     * @param plantId  (required)
     * @param deviceId  (required)
     * @return [Response] wrapping the [ApiTorriLorFactorConstantModePropertiesV2]
     */
    @GET(value = "api/dt/plants/{plantId}/components/{deviceId}/gms-power-factor-constant-mode/v2/properties")
    suspend fun getProperties(@Path(value = "plantId", encoded = true) plantId: String, @Path(value = "deviceId", encoded = true) deviceId: String): Response<ApiTorriLorFactorConstantModePropertiesV2>

}
