/*
 * Declares Retrofit suspend endpoints that read and patch the properties of one component's
 * constant reactive-power-in-percent mode, addressed by plant id and device id. A patch is sent as
 * a JSON Patch list, and the reply carries a task id for tracking the change.
 */
package api2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import jsonpatch.JsonPatchItem
import app.powerfactor.PowerFactorProperties
import taskstatus2.ApiTaskStatusIdResponse

interface ReactivePowerApi {
    /**
     * Both path ids are marked encoded, so Retrofit inserts them verbatim and callers must escape
     * them.
     */
    @GET("api/dt/plants/{plantId}/components/{deviceId}/gms-reactive-power-constant-in-percent-mode/v2/properties")
    suspend fun getReactivePowerProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
    ): Response<PowerFactorProperties>

    @PATCH("api/dt/plants/{plantId}/components/{deviceId}/gms-reactive-power-constant-in-percent-mode/v2/properties")
    suspend fun updateReactivePowerProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
        @Body payload: List<JsonPatchItem>,
    ): Response<ApiTaskStatusIdResponse>
}
