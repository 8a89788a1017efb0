package api.deviceinfo

import api.deviceinfo2.ApiDeviceInfoPropertiesV1
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API for [ApiDeviceInfoPropertiesV1].
 */
interface DeviceInfoApi {

    /**
     * Get the property(ies) for this twin
     * @param plantId ID of the plant
     * @param componentId ID of the component
     * @return response containing this twin's properties
     */
    @GET("api/dt/plants/{plantId}/components/{deviceId}/device-info/v1/properties")
    suspend fun fetchDeviceInfoProperties(
        @Path("plantId", encoded = true) plantId: String,
        @Path("deviceId", encoded = true) componentId: String,
    ): Response<ApiDeviceInfoPropertiesV1>
}
