package api.power

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import api.gms.activepower.PowerOptions
import api.gms.activepower2.ActivePowerWattsProperties
import jsonpatch.JsonPatchItem
import taskstatus2.ApiTaskStatusIdResponse

/**
 * Service to manage feature [gms-active-power-constant-in-watts-mode].
 */
internal interface ConstantPowerApi {
    /** get properties */
    @GET("api/dt/plants/{plantId}/components/plant/gms-active-power-constant-in-watts-mode/v1/properties")
    suspend fun fetchProperties(@Path(value = "plantId", encoded = true) plantId: String): Response<ActivePowerWattsProperties>
    /** update properties */
    @PATCH("api/dt/plants/{plantId}/components/plant/gms-active-power-constant-in-watts-mode/v1/properties")
    suspend fun updateProperties(@Path(value = "plantId", encoded = true) plantId: String, @Body properties: List<JsonPatchItem>): Response<ApiTaskStatusIdResponse>
    /** get options */
    @GET("api/dt/plants/{plantId}/components/plant/gms-active-power-constant-in-watts-mode/v1/options")
    suspend fun fetchOptions(@Path(value = "plantId", encoded = true) plantId: String): Response<PowerOptions>
}
