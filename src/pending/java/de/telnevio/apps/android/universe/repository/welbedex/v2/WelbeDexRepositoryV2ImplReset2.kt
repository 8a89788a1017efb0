/*
 * Adapts a cache reset into a suspending function of a CoroutineScope, reaching the cache through
 * the repository's cacheDataSource property.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import kotlinx.coroutines.CoroutineScope

/**
 * Wrapper around [WelbeDexRepositoryV2Impl].cacheDataSource.reset
 */
private class WelbeDexRepositoryV2ImplReset2(private val repository: WelbeDexRepositoryV2Impl) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; invoke suspends until reset returns.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        repository.cacheDataSource.reset()
    }

}
