package plant.energy

import retrofit2.Response as H_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.Path as s_2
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
    @f_2(BASE_ENDPOINT + "/energy-management/v2/properties")
    suspend fun getProperties(
            @s_2(value = "plantId", encoded = true) plantId: String,
    ): H_2<WelbeDexProperties>

    /**
     * Updates properties of the Plant Energy Management
     *
     * @param plantId The plant id.
     * @param properties The properties to update as a list of JsonPatchItem.
     * @return A response wrapper containing the parsed body.
     */
    @n_2(BASE_ENDPOINT + "/energy-management/v2/properties")
    suspend fun updateProperties(
            @s_2(value = "plantId", encoded = true) plantId: String,
            @a_2 properties: List<JsonPatchItem>,
    ): H_2<ApiTaskStatusIdResponse>

    /**
     * Retrieves options of the Plant Energy Management
     *
     * @param plantId The plant id.
     * @return A response wrapper containing the parsed body.
     */
    @f_2(BASE_ENDPOINT + "/energy-management/v2/options")
    suspend fun getOptions(
            @s_2(value = "plantId", encoded = true) plantId: String,
    ): H_2<ApiWelbeDexFeaturesResponse>

    companion object
    {
        // {plantId} must keep the same spelling as the "plantId" name on every method parameter.
        private const val BASE_ENDPOINT: String = "api/dt/plants/{plantId}/components/plant"
    }
}
