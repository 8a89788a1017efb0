package api2

import retrofit2.Response as H_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.Path as s_2
import jsonpatch.JsonPatchItem
import app.powerfactor.PowerFactorProperties
import taskstatus2.ApiTaskStatusIdResponse

/**
 * Reads and patches the reactive power constant-mode properties of one device in a plant.
 */
interface ReactivePowerApi {
    @f_2("api/dt/plants/{plantId}/components/{deviceId}/gms-reactive-power-constant-in-percent-mode/v2/properties")
    suspend fun getReactivePowerProperties(
        @s_2(encoded = true, value = "plantId") plantId: String,
        @s_2(encoded = true, value = "deviceId") deviceId: String,
    ): H_2<PowerFactorProperties>

    /**
     * Sends JSON Patch operations and returns a task id to follow the change.
     */
    @n_2("api/dt/plants/{plantId}/components/{deviceId}/gms-reactive-power-constant-in-percent-mode/v2/properties")
    suspend fun updateReactivePowerProperties(
        @s_2(encoded = true, value = "plantId") plantId: String,
        @s_2(encoded = true, value = "deviceId") deviceId: String,
        @a_2 payload: List<JsonPatchItem>,
    ): H_2<ApiTaskStatusIdResponse>
}
