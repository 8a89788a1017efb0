/*
 * Retrofit suspend calls that read a device's self-test configuration and change it with a JSON
 * Patch list at the same path. Both ids are marked encoded, so callers must pass them already
 * URL-encoded.
 */
package app.api.selftest

import app.selftest.ApiSelftestConfigurationV2 as SelfTestConfigurationV2
import jsonpatch.JsonPatchItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import taskstatus2.ApiTaskStatusIdResponse

interface SelfTestApi {

    @GET("api/dt/plants/{plantId}/components/{deviceId}/selftest/v2/properties")
    suspend fun getSelfTestProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
        ): Response<SelfTestConfigurationV2>

    /**
     * Returns a task status id, not the updated configuration.
     */
    @PATCH("api/dt/plants/{plantId}/components/{deviceId}/selftest/v2/properties")
    suspend fun setSelfTestProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
        @Body body: List<JsonPatchItem>,
    ): Response<ApiTaskStatusIdResponse>
}
