/*
 * Wraps a blocking Retrofit call in a cold flow. Each collection runs the request anew on the IO
 * dispatcher and emits Loading, then one result mapped from the HTTP outcome. The catch operator
 * turns thrown connection, timeout, unknown-host and JSON errors into typed errors.
 */
package device

import app.apierror.ApiError
import app.apierror.Resource
import com.google.gson.JsonParseException
import de.telnevio.sdk.rest.CurrentUserApiService
import de.telnevio.sdk.rest.model.ApiCurrentUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * [UserRepository] over the backend's `users/v1/current` (the sdk's CurrentUserApiService): emits
 * Loading, then the signed-in user or the error. A user without id or e-mail counts as an
 * unexpected answer, as in the sdk's CurrentUserRepositoryImpl.
 */
internal class CurrentUserRepository(private val currentUserApiService: CurrentUserApiService) : UserRepository {
    override fun readCurrent(): Flow<Resource<Any>> = flow<Resource<Any>> {
        emit(Resource.Loading())
        // execute() blocks; the flowOn(Dispatchers.IO) at the end moves this off the collector's
        // thread.
        val response = currentUserApiService.getCurrentUser().execute()
        val body: ApiCurrentUser? = response.body()
        emit(
            when {
                // The order matters: any 2xx answer stops at the first two cases, so only non-2xx
                // codes reach the 401 check. For example, a 200 with a null userId gives
                // UnexpectedApiResult, and a 403 gives ApiErrorGeneric.
                response.isSuccessful && body != null && body.userId != null && body.email != null -> Resource.Success(body)
                response.isSuccessful -> Resource.Error(ApiError.UnexpectedApiResult.INSTANCE, Throwable("ApiCurrentUser is null or lacks userId/email"))
                response.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> Resource.Error(ApiError.Unauthorized.INSTANCE, Throwable("HTTP 401"))
                else -> Resource.Error(ApiError.ApiErrorGeneric.INSTANCE, Throwable("HTTP ${response.code()}"))
            }
        )
    }.catch { e ->
        emit(
            when (e) {
                is ConnectException, is SocketTimeoutException, is UnknownHostException -> Resource.Error(ApiError.ServerConnection.INSTANCE, e)
                is JsonParseException -> Resource.Error(ApiError.ModelParsingError.INSTANCE, e)
                else -> Resource.Error(ApiError.Unknown.INSTANCE, e)
            }
        )
    }.flowOn(Dispatchers.IO)
}
