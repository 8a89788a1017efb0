/*
 * Declares Retrofit endpoints to read and patch the v2 local-update properties of one device in a
 * plant. The patch sends a JSON Patch list and returns a task status id, while the read returns
 * the properties model imported under the LocalUpdatePropertiesV2 alias.
 */
package localupdate

import app.localupdate.ApiLocalUpdatePropertiesV2 as LocalUpdatePropertiesV2
import jsonpatch.JsonPatchItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import taskstatus2.ApiTaskStatusIdResponse

interface LocalUpdateApi {

    @PATCH("api/dt/plants/{plantId}/components/{deviceId}/local-update/v2/properties")
    suspend fun updateLocalProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
        @Body body: List<JsonPatchItem>,
    ): Response<ApiTaskStatusIdResponse>

    @GET("api/dt/plants/{plantId}/components/{deviceId}/local-update/v2/properties")
    suspend fun getLocalProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
    ): Response<LocalUpdatePropertiesV2>
}
