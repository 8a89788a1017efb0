/*
 * Handles login and stored credentials by passing API flows through a credentials state store.
 * login forwards each API emission unchanged while copying a success or error into the store.
 * observeStoredCredentials turns the store's value state back into ApiResource form, and
 * fetchCredentials calls the API directly. The store is the state shared by the login and observe
 * paths.
 */
package de.telnevio.apps.android.universe.repository.auth.v1

import apierror.RequestError
import apiresource.ApiResource
import auth5.AuthFlowSource
import app.auth.repository.AuthRepository
import credentials.Credentials
import de.telnevio.apps.android.universe.cache.CacheRequestState
import app.result.ValueState
import fetch.FetchCredentialResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import state.UiStateStore

/**
 * Default implementation of [AuthRepository].
 *
 * @property authApiDataSourceV1 component used to fetch from the API.
 * @property credentialsCacheDataSource component used to retrieve and save credentials.
 */
internal class AuthRepositoryV1Impl(
    val authApiDataSourceV1: AuthFlowSource,
    val credentialsCacheDataSource: UiStateStore<Credentials, RequestError>
) : AuthRepository {

    val scope = CoroutineScope(Dispatchers.Default)

    override fun reset() {
        // Launched on the class scope, so reset() returns before the store is cleared.
        scope.launch { credentialsCacheDataSource.reset() }
    }

    override fun login(credentials: Credentials): Flow<ApiResource<Credentials>> =
        authApiDataSourceV1.observeUpdates(credentials).onEach {
            // On success, the submitted credentials are stored, not the API's payload; any other
            // ApiResource kind maps to null and leaves the store unchanged.
            val dispatchedResult = when (it) {
                is ApiResource.Success ->
                    CacheRequestState.SuccessResult(credentials)
                is ApiResource.Error ->
                    CacheRequestState.ErrorResult(it.reason)
                else -> null
            }
            if (dispatchedResult != null) credentialsCacheDataSource.dispatch(dispatchedResult)
        }


    override fun observeStoredCredentials(): Flow<ApiResource<Credentials?>> =
        credentialsCacheDataSource.getState().map {
            // An unset store surfaces as Empty with null data, while an error state passes its
            // value along with its reason as the Error's data.
            when (it) {
                is ValueState.NotSetState -> ApiResource.Empty(null)
                is ValueState.SuccessState -> ApiResource.Success(it.value)
                is ValueState.ErrorState -> ApiResource.Error(it.reason, data = it.value)
            }
        }

    override suspend fun fetchCredentials(): ApiResource<FetchCredentialResult> = authApiDataSourceV1.fetch()


}
