package api.repository

import de.telnevio.apps.android.core.ApiResult
import retrofit2.Response

/**
 * Runs this call and maps its response to an [ApiResult] the way [ApiResultMapper.toApiResult]
 * does (204 and failed responses become an Error, exceptions their reason), in the form the
 * repositories write it: `SomeCall(...).toApiResult(SomeMapper())`.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T, R> (() -> Response<T>).toApiResult(mapper: (Response<T>) -> ApiResult<R>): ApiResult<R> =
    ApiResultMapper.toApiResult(this, mapper) as ApiResult<R>
