/*
 * Retrofit endpoints for one plant component under a shared per-plant path: read its properties,
 * change them with a JSON Patch list, and read its options.
 */
package api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.PATCH
import app.activepower2.ApiGmsActivePowerPercentPropertiesV2
import app.universe.core.LocationResult
import jsonpatch.JsonPatchItem
import taskstatus2.ApiTaskStatusIdResponse

interface TorriLorConstantApi {

    /**
     * plantId is inserted as given, without URL encoding, so callers must pass it already encoded;
     * HTTP errors come back inside Response rather than as exceptions.
     */
    @GET("api/dt/plants/{plantId}/components/plant/gms-active-power-constant-in-percent-mode/v2/properties")
    suspend fun getProperties(
        @Path("plantId", encoded = true) plantId: String,
    ): Response<ApiGmsActivePowerPercentPropertiesV2>

    /**
     * The reply carries a task status id rather than the updated properties.
     */
    @PATCH("api/dt/plants/{plantId}/components/plant/gms-active-power-constant-in-percent-mode/v2/properties")
    suspend fun setProperties(
        @Path("plantId", encoded = true) plantId: String,
        @Body patchItems: List<@JvmSuppressWildcards JsonPatchItem>,
    ): Response<ApiTaskStatusIdResponse>

    @GET("api/dt/plants/{plantId}/components/plant/gms-active-power-constant-in-percent-mode/v2/options")
    suspend fun getOptions(
        @Path("plantId", encoded = true) plantId: String,
    ): Response<LocationResult>
}
