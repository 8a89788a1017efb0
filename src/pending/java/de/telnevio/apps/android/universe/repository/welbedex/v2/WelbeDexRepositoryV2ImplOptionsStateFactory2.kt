/*
 * Presents the held store's getDeviceState as a no-argument function with an Any? result, queried
 * anew on each invocation.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.universe.UniverseValueStore

/**
 * Wrapper around [WelbeDexRepositoryV2Impl].cacheDataSource.getDeviceState
 */
private class WelbeDexRepositoryV2ImplOptionsStateFactory2(private val receiver: UniverseValueStore) :
    Function0<Any?> {
    override operator fun invoke(): Any? =
        receiver.getDeviceState()

}
