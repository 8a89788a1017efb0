/*
 * Forwards each refresh result to a downstream Unit collector after passing it through mapSuccess
 * with RefreshSuccessHandler, so a success saves the new token before the collector receives Unit.
 */
package de.telnevio.apps.android.api.repository.auth

import app.apierror.Resource
import app.auth.model.UserToken
import de.telnevio.apps.android.core.extensions.mapSuccess
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenResultCollector(
    private val collector: FlowCollector<Resource<Unit>>,
    private val dataSource: AuthRepositoryImpl
) : FlowCollector<Resource<UserToken>> {
    override suspend fun emit(value: Resource<UserToken>) {
        collector.emit(
            value.mapSuccess(
                RefreshSuccessHandler(dataSource)::invoke
            )
        )
    }
}
