/*
 * Turns configuration results into Unit results by handing the upstream a rewrapping collector, so
 * subscribers see outcomes without the configuration payload.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.apierror.Resource
import app.energy2.WelbeDexConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WelbeDexRepositoryV2ImplSetBackupReserveIsEnabledMap(private val upstream: Flow<Resource<WelbeDexConfiguration>>) :
    Flow<Resource<Unit>> {
    /**
     * Each collect call collects the upstream anew with a fresh collector.
     */
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) =
        upstream.collect(
            WelbeDexRepositoryV2ImplSetBackupReserveIsEnabledMapCollector(
                collector
            )
        )

}
