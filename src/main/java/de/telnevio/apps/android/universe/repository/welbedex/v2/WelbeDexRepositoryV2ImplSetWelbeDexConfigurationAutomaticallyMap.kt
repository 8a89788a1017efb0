/*
 * Maps a configuration-result flow to a Unit-result flow lazily: each collect builds a new mapping
 * collector and collects the upstream with it, emitting one output per input.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.apierror.Resource
import app.energy2.WelbeDexConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WelbeDexRepositoryV2ImplSetWelbeDexConfigurationAutomaticallyMap(private val upstream: Flow<Resource<WelbeDexConfiguration>>) :
    Flow<Resource<Unit>> {
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) =
        upstream.collect(
            WelbeDexRepositoryV2ImplSetWelbeDexConfigurationAutomaticallyMapCollector(
                collector
            )
        )

}
