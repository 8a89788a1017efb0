package de.telnevio.apps.android.api.data.network.service.common

import app.apierror.ApiError
import app.apierror.Resource
import com.google.gson.JsonParseException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * One call of [serviceCall] (a plain suspending service call, unlike [statefulApiCall]'s
 * ApiResponse form) as a flow of states: Loading, then the answer as Success or the
 * failure as Error (no connection: ServerConnection; an unreadable answer: ModelParsingError),
 * each passed through [resourceMapper]. [networkClient] and [dispatcher] are the callers' client
 * and dispatcher (null: the IO dispatcher).
 */
fun <T, R> statefulApiCall(
    networkClient: Any?,
    serviceCall: suspend () -> T,
    resourceMapper: (Resource<T>) -> Resource<R>,
    dispatcher: kotlinx.coroutines.CoroutineDispatcher?,
): Flow<Resource<R>> = flow {
    emit(resourceMapper(Resource.Loading()))
    val result: Resource<T> = try {
        Resource.Success(serviceCall())
    } catch (e: IOException) {
        Resource.Error(reason = ApiError.ServerConnection.INSTANCE, throwable = e)
    } catch (e: JsonParseException) {
        Resource.Error(reason = ApiError.ModelParsingError.INSTANCE, throwable = e)
    } catch (e: retrofit2.HttpException) {
        Resource.Error(throwable = e)
    }
    emit(resourceMapper(result))
}.flowOn(dispatcher ?: Dispatchers.IO)
