package datasource

import app.apierror.ApiError
import app.apierror.Resource
import app.auth.model.UserToken
import auth.token.TokenResponse
import auth2.AuthService
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mapper.TokenMapper
import retrofit2.Response
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * [AuthApiDatasource] over the OpenID Connect endpoints of [AuthService] (grant types
 * authorization_code and refresh_token, logout). It does what the tree's AuthApiDatasourceImpl
 * does, without the shared network layer (ApiClient, NetworkErrorMapper, statefulApiCall) that
 * that class waits on; errors are classified the way NetworkErrorMapper classifies them.
 */
class TokenEndpointDatasource(
    private val authApi: AuthService,
    private val clientId: String,
    private val clientSecret: String,
    private val redirectUri: String,
) : AuthApiDatasource {

    override fun login(authCode: String?): Flow<Resource<UserToken>> = tokenCall {
        authApi.exchangeCode("authorization_code", clientId, clientSecret, redirectUri, authCode ?: "")
    }

    override fun refresh(refreshToken: String): Flow<Resource<UserToken>> = tokenCall {
        authApi.refreshToken("refresh_token", clientId, clientSecret, refreshToken)
    }

    override fun logout(refreshToken: String): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading<Unit>())
        val response = authApi.logout(clientId, clientSecret, refreshToken)
        // A successful logout is answered with 204 No Content; any other status is an error.
        emit(if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) Resource.Success(Unit) else httpError(response))
    }.catch { emit(throwableError(it)) }.flowOn(Dispatchers.IO)

    private fun tokenCall(call: suspend () -> Response<TokenResponse>): Flow<Resource<UserToken>> = flow {
        emit(Resource.Loading<UserToken>())
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            // A token answer that lacks a field turns the success into an error.
            val token = TokenMapper.toUserToken(body)
            emit(if (token != null) Resource.Success(token) else Resource.Error(ApiError.ModelParsingError.INSTANCE, IllegalStateException("incomplete token answer")))
        } else {
            emit(httpError(response))
        }
    }.catch { emit(throwableError(it)) }.flowOn(Dispatchers.IO)

    private fun <T> httpError(response: Response<*>): Resource<T> {
        val error = Throwable("HTTP ${response.code()}: ${response.errorBody()?.string().orEmpty()}")
        return when (response.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_BAD_REQUEST -> Resource.Error(ApiError.Unauthorized.INSTANCE, error)
            else -> Resource.Error(ApiError.ApiErrorGeneric.INSTANCE, error)
        }
    }

    private fun <T> throwableError(throwable: Throwable): Resource<T> = when (throwable) {
        is ConnectException, is SocketTimeoutException, is UnknownHostException, is SSLHandshakeException ->
            Resource.Error(ApiError.ServerConnection.INSTANCE, throwable)
        is JsonParseException -> Resource.Error(ApiError.ModelParsingError.INSTANCE, throwable)
        else -> Resource.Error(ApiError.Unknown.INSTANCE, throwable)
    }
}
