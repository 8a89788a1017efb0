/*
 * Starts the logout chain by emitting whatever the token store currently holds, which may be null.
 */
package de.telnevio.apps.android.api.repository.auth

import app.auth.model.UserToken
import kotlinx.coroutines.flow.FlowCollector

internal class LogoutFlowBlock(private val dataSource: AuthRepositoryImpl) {
    suspend operator fun invoke(collector: FlowCollector<UserToken?>) {
        collector.emit(dataSource.tokenStore.get())
    }
}
