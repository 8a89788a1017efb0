/*
 * Presents a flow of token resources as a flow of Unit resources. Each collect call collects the
 * wrapped flow once through a new RefreshTokenResultCollector, so nothing is saved until the flow
 * is collected.
 */
package de.telnevio.apps.android.api.repository.auth

import app.apierror.Resource
import app.auth.model.UserToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenResultFlow(
    private val flow: Flow<Resource<UserToken>>,
    private val dataSource: AuthRepositoryImpl
) : Flow<Resource<Unit>> {
    override suspend fun collect(
        collector: FlowCollector<Resource<Unit>>
    ) {
        this.flow.collect(RefreshTokenResultCollector(collector, dataSource))
    }
}
