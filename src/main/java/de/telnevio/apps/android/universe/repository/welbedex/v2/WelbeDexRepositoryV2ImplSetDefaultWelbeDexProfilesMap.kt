/*
 * Wraps an upstream configuration-result flow so that collectors receive Resource<Unit> items; the
 * mapping is done per item inside a dedicated collector, with no buffering.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.apierror.Resource
import app.energy2.WelbeDexConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WelbeDexRepositoryV2ImplSetDefaultWelbeDexProfilesMap(private val upstream: Flow<Resource<WelbeDexConfiguration>>) :
    Flow<Resource<Unit>> {
    /**
     * The upstream is untouched until this flow is collected.
     */
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) =
        upstream.collect(
            WelbeDexRepositoryV2ImplSetDefaultWelbeDexProfilesMapCollector(
                collector
            )
        )

}
