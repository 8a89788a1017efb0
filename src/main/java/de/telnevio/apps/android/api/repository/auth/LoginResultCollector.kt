/*
 * Forwards each login result to a downstream collector after passing it through mapSuccess with
 * LoginSuccessHandler, so a success stores the token and arrives downstream as a Unit success.
 */
package de.telnevio.apps.android.api.repository.auth

import app.apierror.Resource
import app.auth.model.UserToken
import de.telnevio.apps.android.core.extensions.mapSuccess
import kotlinx.coroutines.flow.FlowCollector

class LoginResultCollector(
    private val collector: FlowCollector<Resource<Unit>>,
    private val dataSource: AuthRepositoryImpl
) : FlowCollector<Resource<UserToken>> {
    override suspend fun emit(value: Resource<UserToken>) {
        collector.emit(value.mapSuccess(LoginSuccessHandler(dataSource)::invoke))
    }
}
