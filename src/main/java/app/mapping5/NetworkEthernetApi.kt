package app.mapping5

import retrofit2.Response as H_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.Path as s_2
import jsonpatch.JsonPatchItem
import ethernet2.EthernetTwinProperties
import taskstatus2.ApiTaskStatusIdResponse

interface NetworkEthernetApi {

    /**
     * Path segments are marked encoded, so callers must pass IDs already URL-encoded or reserved
     * characters will break the path.
     */
    @f_2("api/dt/plants/{plantId}/components/{deviceId}/network-ethernet/v2/properties")
    suspend fun getNetworkEthernetProperties(
        @s_2(encoded = true, value = "plantId") plantId: String,
        @s_2(encoded = true, value = "deviceId") deviceId: String): H_2<EthernetTwinProperties>

    /**
     * Takes a list of JSON Patch items and returns a task status ID rather than the updated
     * properties.
     */
    @n_2("api/dt/plants/{plantId}/components/{deviceId}/network-ethernet/v2/properties")
    suspend fun updateNetworkEthernetProperties(
        @s_2(encoded = true, value = "plantId") plantId: String,
        @s_2(encoded = true, value = "deviceId") deviceId: String,
        @a_2 properties: List<JsonPatchItem>): H_2<ApiTaskStatusIdResponse>
}
