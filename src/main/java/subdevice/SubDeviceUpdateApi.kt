package subdevice

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import app.subdevice.SubDeviceUpdatePropertiesV2
import taskstatus2.ApiTaskStatusIdResponse
import jsonpatch.JsonPatchItem

/**
 * Subdevice properties API.
 */
interface SubDeviceUpdateApi {

    /**
     * Apply a partial change to subdevice properties.
     *
     * @param plantId Id of the plant
     * @param properties List of updated properties
     * @return task id to track update status
     */
    @PATCH("api/dt/plants/{plantId}/components/plant/sub-device-update/v2/properties")
    suspend fun updateSubDeviceProperties(
        @Path("plantId", encoded = true)
        plantId: String,
        @Body properties: List<JsonPatchItem>
    ): Response<ApiTaskStatusIdResponse>

    /**
     * Returns subdevice properties.
     *
     * @param plantId Id of the plant
     * @return Sub-device update properties
     */
    @GET("api/dt/plants/{plantId}/components/plant/sub-device-update/v2/properties")
    suspend fun getSubDeviceProperties(
        @Path("plantId", encoded = true)
        plantId: String,
    ): Response<SubDeviceUpdatePropertiesV2>
}
