/*
 * Wraps the data source's status call as a no-argument function returning Any?; each call reaches
 * getStatus afresh and returns its result untyped.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import de.telnevio.apps.android.digitaltwin.network.endpoint.welbedex.v2.WelbeDexApiDataSource

/**
 * Wrapper around [WelbeDexApiDataSource].getStatus
 */
private class WelbeDexRepositoryV2ImplOptionsStateFactory1(private val receiver: WelbeDexApiDataSource) :
    Function0<Any?> {
    override operator fun invoke(): Any? =
        receiver.getStatus()

}
