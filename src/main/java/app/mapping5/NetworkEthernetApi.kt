/*
 * Retrofit interface for a device's network-ethernet v2 properties within a plant. GET reads them;
 * PATCH sends a list of JSON Patch items and answers with a task status id.
 */
package app.mapping5

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import jsonpatch.JsonPatchItem
import ethernet2.EthernetTwinProperties
import taskstatus2.ApiTaskStatusIdResponse

interface NetworkEthernetApi {

    /**
     * With encoded = true, Retrofit inserts plantId and deviceId unchanged, so any escaping must
     * already be in the values.
     */
    @GET("api/dt/plants/{plantId}/components/{deviceId}/network-ethernet/v2/properties")
    suspend fun getNetworkEthernetProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String): Response<EthernetTwinProperties>

    @PATCH("api/dt/plants/{plantId}/components/{deviceId}/network-ethernet/v2/properties")
    suspend fun updateNetworkEthernetProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
        @Body properties: List<JsonPatchItem>): Response<ApiTaskStatusIdResponse>
}
