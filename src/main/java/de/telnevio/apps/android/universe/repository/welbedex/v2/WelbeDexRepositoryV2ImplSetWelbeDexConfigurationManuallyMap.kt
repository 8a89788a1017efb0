/*
 * Hides the configuration payload of an upstream result flow: its collect delegates to the
 * upstream with a collector that rewraps every Resource as Resource<Unit>.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.apierror.Resource
import app.energy2.WelbeDexConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WelbeDexRepositoryV2ImplSetWelbeDexConfigurationManuallyMap(private val upstream: Flow<Resource<WelbeDexConfiguration>>) :
    Flow<Resource<Unit>> {
    /**
     * Each call collects the upstream again.
     */
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) =
        upstream.collect(
            WelbeDexRepositoryV2ImplSetWelbeDexConfigurationManuallyMapCollector(
                collector
            )
        )

}
