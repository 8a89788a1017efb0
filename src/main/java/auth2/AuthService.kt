/*
 * Declares Retrofit calls to the OpenID Connect token and logout endpoints of realm SMA, each sent
 * as a form-encoded POST carrying the client credentials. The token endpoint serves both a refresh
 * and an authorization-code exchange, told apart by grant_type, and both return a TokenResponse,
 * while logout returns no body.
 */
package auth2

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import auth.token.TokenResponse

interface AuthService {
    @FormUrlEncoded
    @POST("auth/realms/SMA/protocol/openid-connect/token")
    suspend fun refreshToken(
        @Field(value = "grant_type") grantType: String,
        @Field(value = "client_id") clientId: String,
        @Field(value = "client_secret") clientSecret: String,
        @Field(value = "refresh_token") refreshToken: String
    ): Response<TokenResponse>

    @FormUrlEncoded
    @POST("auth/realms/SMA/protocol/openid-connect/logout")
    suspend fun logout(
        @Field(value = "client_id") clientId: String,
        @Field(value = "client_secret") clientSecret: String,
        @Field(value = "refresh_token") refreshToken: String
    ): Response<Unit>

    /**
     * Per OAuth 2.0, redirect_uri must match the one used when the code was requested.
     */
    @FormUrlEncoded
    @POST("auth/realms/SMA/protocol/openid-connect/token")
    suspend fun exchangeCode(
        @Field(value = "grant_type") grantType: String,
        @Field(value = "client_id") clientId: String,
        @Field(value = "client_secret") clientSecret: String,
        @Field(value = "redirect_uri") redirectUri: String,
        @Field(value = "code") code: String
    ): Response<TokenResponse>
}
