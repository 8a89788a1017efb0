/*
 * Turns a suspending call with a GmsCoreConfigState into an updateFirst on the owner's
 * cacheDataSource.
 */
package de.telnevio.apps.android.universe.repository.gms.core.v1

import gmscore.GmsCoreConfigState
import app.result.Result2

/**
 * Suspending invoke of function: [GmsCoreRepositoryV1Impl.updateCacheStateOnSuccess]
 */
internal class GmsCoreRepositoryV1ImplUpdateCacheStateOnSuccess1(owner: GmsCoreRepositoryV1Impl) : suspend (GmsCoreConfigState) -> Unit {
    private val receiver = owner
    override suspend fun invoke(value: GmsCoreConfigState) {
        // Wraps the value in Result2.Success, so this path only ever passes successes to
        // updateFirst.
        receiver.cacheDataSource.updateFirst(Result2.Success(value))
    }
}
