package de.telnevio.apps.android.universe.repository.common.factory

import de.telnevio.apps.android.core.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Written from its one caller, `app.repository.mapping.createRepository`, which only builds it: the API call and
 * the cache per parameter, the cached model's pass-through, the response-to-domain factory and the scope.
 */
class ParameterizedRepositoryStateFactory<TDomain, TApiModel, TApiResponse, TParam>(
    apiCall: (TParam) -> Flow<ApiResult<TApiResponse>>,
    cacheFlow: (TParam) -> Flow<TApiModel>,
    cacheMapper: (TApiModel) -> TApiModel,
    factory: suspend (TApiResponse, TParam) -> TDomain,
    scope: CoroutineScope,
)
