/*
 * Exposes a configuration-result flow as a Unit-result flow: collecting it collects the upstream
 * through a collector that maps each item to Resource<Unit>.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.apierror.Resource
import app.energy2.WelbeDexConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WelbeDexRepositoryV2ImplSetBackupReserveMap(private val upstream: Flow<Resource<WelbeDexConfiguration>>) :
    Flow<Resource<Unit>> {
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) =
        upstream.collect(
            WelbeDexRepositoryV2ImplSetBackupReserveMapCollector(
                collector
            )
        )

}
