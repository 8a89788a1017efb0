/*
 * Retrofit interface that reads and JSON-Patches a plant's PCC meter properties at one shared
 * path; the patch returns a task status id, not the updated properties.
 */
package app.api5

import sysavel.ApiEnergyMetersPropertiesV2 as ApiEnergyMetersProperties
import jsonpatch.JsonPatchItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import taskstatus2.ApiTaskStatusIdResponse

interface PlantApi {
    /**
     * encoded = true puts plantId into the path as given, without URL-encoding it.
     */
    @GET("api/dt/plants/{plantId}/components/plant/pcc-meters/v2/properties")
    suspend fun getProperties(
        @Path(value = "plantId", encoded = true) plantId: String,
    ): Response<ApiEnergyMetersProperties>

    @PATCH("api/dt/plants/{plantId}/components/plant/pcc-meters/v2/properties")
    suspend fun updateProperties(
        @Path(value = "plantId", encoded = true) plantId: String,
        @Body properties: List<JsonPatchItem>,
    ): Response<ApiTaskStatusIdResponse>
}
