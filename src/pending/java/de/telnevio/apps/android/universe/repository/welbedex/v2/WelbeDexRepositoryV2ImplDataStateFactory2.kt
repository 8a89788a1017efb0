/*
 * Adapts a store's getValueState into a no-argument Any? function; each invocation queries the
 * held store again, with no caching.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.universe.UniverseValueStore

/**
 * Wrapper around [WelbeDexRepositoryV2Impl].cacheDataSource.getValueState
 */
private class WelbeDexRepositoryV2ImplDataStateFactory2(private val receiver: UniverseValueStore) :
    Function0<Any?> {
    override operator fun invoke(): Any? =
        receiver.getValueState()

}
