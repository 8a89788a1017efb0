/*
 * Turns the stored token, which may be null, into the result flow of a logout request and passes
 * every emission of that flow on to the given collector.
 */
package de.telnevio.apps.android.api.repository.auth

import app.apierror.ApiError
import app.apierror.Resource
import app.auth.model.UserToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class LogoutFlatMapTransform(private val dataSource: AuthRepositoryImpl) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Unit>>, it: UserToken?) {
        // Without a stored token the request is answered with an unauthorized error
        val response = if (it == null) {
            flowOf(Resource.Error<Unit>(reason = ApiError.Unauthorized.INSTANCE))
        } else {
            // Only the refreshToken property is sent to the api; emitAll relays each of the api
            // flow's results in order.
            dataSource.authApiDatasource.logout(it.refreshToken)
        }
        collector.emitAll(response)
    }
}
