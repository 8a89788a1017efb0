package installation

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The device's local API as the connection overview uses it (through the
 * overview's interactors): the token endpoint (device login) and digital-twin properties of the
 * device itself (plant Plant:1, component IGULD:SELF) by feature, e.g. "network-wlan/v2".
 */
interface OverviewDeviceApi {
    @FormUrlEncoded
    @POST("api/v1/token")
    suspend fun requestPasswordToken(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password",
    ): Response<JsonObject>

    @GET("api/dt/plants/Plant:1/components/IGULD:SELF/{feature}/properties")
    suspend fun getProperties(@Path(value = "feature", encoded = true) feature: String): Response<JsonObject>

    /** A JSON Patch of the properties; the device answers the id of the task that applies it. */
    @PATCH("api/dt/plants/Plant:1/components/IGULD:SELF/{feature}/properties")
    suspend fun patchProperties(@Path(value = "feature", encoded = true) feature: String, @Body patch: JsonArray): Response<JsonObject>
}
