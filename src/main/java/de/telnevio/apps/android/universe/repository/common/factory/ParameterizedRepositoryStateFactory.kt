package de.telnevio.apps.android.universe.repository.common.factory

import de.telnevio.apps.android.core.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Built only by `app.repository.mapping.createRepository`: the API call and
 * the cache per parameter, the cached model's pass-through, the response-to-domain factory and the scope.
 */
class ParameterizedRepositoryStateFactory<TDomain, TApiModel, TApiResponse, TParam>(
    apiCall: (TParam) -> Flow<ApiResult<TApiResponse>>,
    cacheFlow: (TParam) -> Flow<TApiModel>,
    cacheMapper: (TApiModel) -> TApiModel,
    factory: suspend (TApiResponse, TParam) -> TDomain,
    scope: CoroutineScope,
)
