/*
 * Turns registerDeviceCallback on the held store into a suspending one-argument function, so a
 * Result2 can be passed wherever such a callback is expected.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.result.Result2
import app.universe.UniverseValueStore

/**
 * Wrapper around [WelbeDexRepositoryV2Impl].cacheDataSource.registerDeviceCallback
 */
private class WelbeDexRepositoryV2ImplDataStateFactory3(private val receiver: UniverseValueStore) :
    suspend (Result2) -> Unit {
    override suspend operator fun invoke(result: Result2) {
        receiver.registerDeviceCallback(result)
    }

}
