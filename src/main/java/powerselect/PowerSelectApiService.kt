/*
 * Declares the Retrofit calls for the power select feature of one component in a plant: reading
 * its properties, reading its options, and sending a JSON Patch of the properties, which answers
 * with a task status id. Every path takes the plant and component ids with encoded = true, so
 * Retrofit inserts them as given and callers must pass them already URL-encoded.
 */
package powerselect

import jsonpatch.JsonPatchItem
import pellerix.PelleRixSelectPropertiesV2
import power.select.DefaultProvider
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import taskstatus2.ApiTaskStatusIdResponse

/** The device's power select feature (digital twin, version 2). */
interface PowerSelectApiService {
    /**
     * Same path as patchProperties, so this GET reads back what the PATCH changes.
     */
    @GET("api/dt/plants/{plantId}/components/{componentId}/power-select/v2/properties")
    suspend fun getProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "componentId") componentId: String,
    ): Response<PelleRixSelectPropertiesV2>

    /**
     * Returning Response means a non-success status comes back as a value the caller inspects, not
     * as a thrown exception.
     */
    @GET("api/dt/plants/{plantId}/components/{componentId}/power-select/v2/options")
    suspend fun getOptions(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "componentId") componentId: String,
    ): Response<DefaultProvider>

    /** A JSON Patch of the properties; the device answers the task that applies it. */
    @PATCH("api/dt/plants/{plantId}/components/{componentId}/power-select/v2/properties")
    suspend fun patchProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "componentId") componentId: String,
        @Body body: List<JsonPatchItem>,
    ): Response<ApiTaskStatusIdResponse>
}
