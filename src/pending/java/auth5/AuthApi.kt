package auth5

import apitoken.ApiTokenV1
import de.telnevio.apps.android.universe.network.authenticator.AuthorizationType
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Tag

/**
 * Exposes all APIs regarding Auth
 */
internal interface AuthApi {
  /**
   * Request an auth token with a refresh token
   * @param refreshToken The refresh token
   * @param grantType The grant type
   * @param authorizationType The type of authorization used for the API call
   */
  @POST("api/v1/token")
  @FormUrlEncoded
  suspend fun requestRefreshToken(
    @Field("refresh_token") refreshToken: String,
    @Field("grant_type") grantType: String,
    @Tag authorizationType: AuthorizationType,
  ): Response<ApiTokenV1>

  /**
   * Request an auth token with username and password
   * @param username username
   * @param password password
   * @param grantType The grant type
   * @param authorizationType The type of authorization used for the API call
   */
  @POST("api/v1/token")
  @FormUrlEncoded
  suspend fun requestPasswordToken(
    @Field("username") username: String,
    @Field("password") password: String,
    @Field("grant_type") grantType: String,
    @Tag authorizationType: AuthorizationType,
  ): Response<ApiTokenV1>

}
