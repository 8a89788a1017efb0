package device.wlan

import retrofit2.Response as H_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.Path as s_2
import taskstatus2.ApiTaskStatusIdResponse
import jsonpatch.JsonPatchItem
import app.wifi4.WlanProperties

/**
 * Each call needs both ids; reading and updating target the same properties path.
 */
interface WifiApiService
{

    /**
     * Retrieves properties of the WLAN network
     *
     * @param plantId The plant id.
     * @param deviceId The device id.
     * @return A response wrapper containing the parsed body.
     */
    @f_2(BASE_ENDPOINT + "/network-wlan/v2/properties")
    suspend fun getWlanProperties(
            @s_2(value = "plantId", encoded = true) plantId: String,
            @s_2(value = "deviceId", encoded = true) deviceId: String,
    ): H_2<WlanProperties>

    /**
     * Updates properties of the WLAN network
     *
     * @param plantId The plant id.
     * @param deviceId The device id.
     * @param properties The properties to update as a list of JsonPatchItem.
     * @return A response wrapper containing the parsed body.
     */
    @n_2(BASE_ENDPOINT + "/network-wlan/v2/properties")
    suspend fun updateWlanProperties(
            @s_2(value = "plantId", encoded = true) plantId: String,
            @s_2(value = "deviceId", encoded = true) deviceId: String,
            @a_2 properties: List<JsonPatchItem>,
    ): H_2<ApiTaskStatusIdResponse>

    companion object
    {
        // {plantId} and {deviceId} must match the names given on each method's parameters.
        private const val BASE_ENDPOINT: String = "api/dt/plants/{plantId}/components/{deviceId}"

    }
}
