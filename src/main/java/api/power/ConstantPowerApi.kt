package api.power

import retrofit2.Response as H_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.Path as s_2
import api.gms.activepower.PowerOptions
import api.gms.activepower2.ActivePowerWattsProperties
import jsonpatch.JsonPatchItem
import taskstatus2.ApiTaskStatusIdResponse

/**
 * Service to manage feature [gms-active-power-constant-in-watts-mode].
 */
internal interface ConstantPowerApi {
    /** get properties */
    @f_2("api/dt/plants/{plantId}/components/plant/gms-active-power-constant-in-watts-mode/v1/properties")
    suspend fun fetchProperties(@s_2(value = "plantId", encoded = true) plantId: String): H_2<ActivePowerWattsProperties>
    /** update properties */
    @n_2("api/dt/plants/{plantId}/components/plant/gms-active-power-constant-in-watts-mode/v1/properties")
    suspend fun updateProperties(@s_2(value = "plantId", encoded = true) plantId: String, @a_2 properties: List<JsonPatchItem>): H_2<ApiTaskStatusIdResponse>
    /** get options */
    @f_2("api/dt/plants/{plantId}/components/plant/gms-active-power-constant-in-watts-mode/v1/options")
    suspend fun fetchOptions(@s_2(value = "plantId", encoded = true) plantId: String): H_2<PowerOptions>
}
