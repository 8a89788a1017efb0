package de.telnevio.apps.android.universe.repository.gms.core.v1

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that creates a [SetGmsCoreLoopTypeCollector] for each collection
 * This [SetGmsCoreLoopTypeCollector] will pass the results to the collector passed to [collect]
 */
internal class SetGmsCoreLoopTypeFlow(private val upstream: Flow<Resource<*>>) : Flow<Resource<Unit>> {
    /**
     * Collect the upstream flow and let the [SetGmsCoreLoopTypeCollector] handle the processing
     * @param collector of the flow that has to receive the processed data
     */
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) =
        upstream.collect(SetGmsCoreLoopTypeCollector(collector))
}
