package de.telnevio.apps.android.universe.repository.gms.core.v1

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that creates a [SetGmsCoreReactivePowerModeCollector] for each collection
 * This [SetGmsCoreReactivePowerModeCollector] will pass the results to the collector passed to [collect]
 */
internal class SetGmsCoreReactivePowerModeFlow(private val upstream: Flow<Resource<*>>) : Flow<Resource<Unit>> {
    /**
     * Collect the upstream flow and let the [SetGmsCoreReactivePowerModeCollector] handle the processing
     * @param collector of the flow that has to receive the processed data
     */
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) =
        upstream.collect(SetGmsCoreReactivePowerModeCollector(collector))
}
