/*
 * Presents registerValueCallback on the held store as a suspending function of one Result2; invoke
 * suspends until that registration call returns.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.result.Result2
import app.universe.UniverseValueStore

/**
 * Wrapper around [WelbeDexRepositoryV2Impl].cacheDataSource.registerValueCallback
 */
private class WelbeDexRepositoryV2ImplOptionsStateFactory3(private val receiver: UniverseValueStore) :
    suspend (Result2) -> Unit {
    override suspend operator fun invoke(result: Result2) {
        receiver.registerValueCallback(result)
    }

}
