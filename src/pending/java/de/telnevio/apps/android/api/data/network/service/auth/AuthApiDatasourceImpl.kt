/*
 * Implements the SessionState logout, token refresh and login operations by wrapping AuthService
 * requests in statefulApiCall on the injected NetworkErrorMapper, so each returns a Flow of
 * Resource. Each operation passes a request lambda plus either a resource mapper or a data mapper,
 * never relying on both. Login and refresh turn token payloads into UserToken through TokenMapper
 * in every Resource state, while logout judges only the response status.
 */
package de.telnevio.apps.android.api.data.network.service.auth

import kotlinx.coroutines.flow.Flow as c_2
import app.apierror.ApiError
import app.apierror.Resource
import auth2.AuthService
import auth2.SessionState
import de.telnevio.apps.android.api.ApiClient
import de.telnevio.apps.android.api.data.network.service.common.statefulApiCall
import mapper.TokenMapper
import app.auth.model.UserToken
import app.network.error.NetworkErrorMapper

class AuthApiDatasourceImpl(private val apiCaller: NetworkErrorMapper, private val authApi: AuthService) :
    SessionState {
    
    override fun logout(refreshToken: String): c_2<Resource<Unit>> {
        // mapResource passes the resource through unchanged, so the result depends on mapData
        // alone.
        return apiCaller.statefulApiCall(
            mapper = { authApi.logout(ApiClient.clientId, ApiClient.clientSecret, refreshToken) },
            mapResource = { resource -> resource },
            mapData = { apiResponse ->
                // A successful logout is answered with 204 No Content
                if (apiResponse.a.u == 204)  {
                    Resource.Success(Unit)
                } else {
                    // Any other status, such as 200, becomes an Error with ApiError.Unknown; the
                    // response body is not inspected.
                    Resource.Error(ApiError.Unknown)
                }
            })
    }
    
    /**
     * Sends the OAuth 2.0 refresh_token grant with the client credentials from ApiClient; mapData
     * is null, so all conversion happens in mapResource.
     */
    override fun refreshToken(refreshToken: String): c_2<Resource<UserToken>> {
        return apiCaller.statefulApiCall(
            mapper = { authApi.refreshToken("refresh_token", ApiClient.clientId, ApiClient.clientSecret, refreshToken) },
            mapResource = { resource ->
                when (resource) {
                    is Resource.Error -> Resource.Error(resource.reason, resource.value?.let { TokenMapper.toUserToken(it) }, resource.throwable)
                    is Resource.Empty -> Resource.Empty(resource.value?.let { TokenMapper.toUserToken(it) })
                    is Resource.Loading -> Resource.Loading(resource.value?.let { TokenMapper.toUserToken(it) })
                    is Resource.Success -> {
                        // A Success whose payload TokenMapper turns into null is reported as an
                        // Error carrying an IllegalStateException, so callers never receive
                        // Success without a token.
                        TokenMapper.toUserToken(resource.value)?.let {
                            Resource.Success(it)
                        } ?: Resource.Error(throwable = IllegalStateException())
                    }
                }
            },
            mapData = null)
    }
    
    /**
     * Sends the authorization_code grant with a fixed redirect string; a null authCode is
     * forwarded to AuthService unchanged.
     */
    override fun login(authCode: String?): c_2<Resource<UserToken>> {
        return apiCaller.statefulApiCall(
            mapper = {
                authApi.login(
                    "authorization_code",
                    ApiClient.clientId,
                    ApiClient.clientSecret,
                    "com.example.installer://login-passed",
                    authCode
                )
            },
            mapResource = { resource ->
                when (resource) {
                    is Resource.Error -> Resource.Error(resource.reason, resource.value?.let { TokenMapper.toUserToken(it) }, resource.throwable)
                    is Resource.Empty -> Resource.Empty(resource.value?.let { TokenMapper.toUserToken(it) })
                    is Resource.Loading -> Resource.Loading(resource.value?.let { TokenMapper.toUserToken(it) })
                    is Resource.Success -> {
                        // Same rule as refresh: a null mapping turns Success into Error.
                        TokenMapper.toUserToken(resource.value)?.let {
                            Resource.Success(it)
                        } ?: Resource.Error(throwable = IllegalStateException())
                    }
                }
            },
            mapData = null)
    }
}
