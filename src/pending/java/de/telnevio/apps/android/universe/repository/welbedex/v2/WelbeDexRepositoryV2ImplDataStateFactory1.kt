/*
 * Exposes the data source's settings call as a no-argument function typed Any?, erasing the result
 * type for whoever invokes it.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import de.telnevio.apps.android.digitaltwin.network.endpoint.welbedex.v2.WelbeDexApiDataSource

/**
 * Wrapper around [WelbeDexApiDataSource].getSettings
 */
private class WelbeDexRepositoryV2ImplDataStateFactory1(private val receiver: WelbeDexApiDataSource) :
    Function0<Any?> {
    override operator fun invoke(): Any? =
        receiver.getSettings()

}
