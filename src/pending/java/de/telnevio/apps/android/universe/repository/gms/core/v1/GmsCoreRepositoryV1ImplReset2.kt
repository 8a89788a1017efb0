/*
 * Runs a reset of the owner's cacheDataSource as a suspending lambda with a CoroutineScope
 * receiver.
 */
package de.telnevio.apps.android.universe.repository.gms.core.v1

import kotlinx.coroutines.CoroutineScope

/**
 * Suspending invoke of function: [GmsCoreRepositoryV1Impl.reset]
 */
internal class GmsCoreRepositoryV1ImplReset2(owner: GmsCoreRepositoryV1Impl) : suspend CoroutineScope.() -> Unit {
    private val receiver = owner
    /**
     * The scope receiver is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        receiver.cacheDataSource.reset()
    }
}
