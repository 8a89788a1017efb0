package plant.energy

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import taskstatus2.ApiTaskStatusIdResponse
import jsonpatch.JsonPatchItem
import app.dradelio.ApiWelbeDexPropertiesV2 as WelbeDexProperties
import energymanagementoptions.ApiWelbeDexFeaturesResponse

/**
 * Every call is a suspend function built on BASE_ENDPOINT; getProperties and updateProperties use
 * the same path.
 */
interface PlantWelbeDexApi
{

    /**
     * Retrieves properties of the Plant Energy Management
     *
     * @param plantId The plant id.
     * @return A response wrapper containing the parsed body.
     */
    @GET(BASE_ENDPOINT + "/energy-management/v2/properties")
    suspend fun getProperties(
            @Path(value = "plantId", encoded = true) plantId: String,
    ): Response<WelbeDexProperties>

    /**
     * Updates properties of the Plant Energy Management
     *
     * @param plantId The plant id.
     * @param properties The properties to update as a list of JsonPatchItem.
     * @return A response wrapper containing the parsed body.
     */
    @PATCH(BASE_ENDPOINT + "/energy-management/v2/properties")
    suspend fun updateProperties(
            @Path(value = "plantId", encoded = true) plantId: String,
            @Body properties: List<JsonPatchItem>,
    ): Response<ApiTaskStatusIdResponse>

    /**
     * Retrieves options of the Plant Energy Management
     *
     * @param plantId The plant id.
     * @return A response wrapper containing the parsed body.
     */
    @GET(BASE_ENDPOINT + "/energy-management/v2/options")
    suspend fun getOptions(
            @Path(value = "plantId", encoded = true) plantId: String,
    ): Response<ApiWelbeDexFeaturesResponse>

    companion object
    {
        // {plantId} must keep the same spelling as the "plantId" name on every method parameter.
        private const val BASE_ENDPOINT: String = "api/dt/plants/{plantId}/components/plant"
    }
}
