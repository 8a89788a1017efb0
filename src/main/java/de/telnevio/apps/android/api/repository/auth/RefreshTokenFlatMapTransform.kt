/*
 * Turns the stored token, which may be null, into the result flow of a refresh request and passes
 * every result on to the given collector. It follows the logout transform, but its results carry a
 * token rather than Unit.
 */
package de.telnevio.apps.android.api.repository.auth

import app.apierror.ApiError
import app.apierror.Resource
import app.auth.model.UserToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class RefreshTokenFlatMapTransform(private val dataSource: AuthRepositoryImpl) {
    suspend operator fun invoke(collector: FlowCollector<Resource<UserToken>>, it: UserToken?) {
        // Without a stored token the request is answered with an unauthorized error
        val response = if (it == null) {
            flowOf(Resource.Error<UserToken>(reason = ApiError.Unauthorized.INSTANCE))
        } else {
            // Only the refreshToken property of the stored token is passed to the api.
            dataSource.authApiDatasource.refresh(it.refreshToken)
        }
        collector.emitAll(response)
    }
}
