/*
 * Wraps an upstream status flow so that each emitted Resource travels with a fixed ComponentId.
 * This lets the combined flow map statuses back to their components.
 */
package de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.constCosPhi

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConstantModeMappedFlow(
    private val upstream: Flow<Resource<Unit>>,
    private val key: ComponentId
) : Flow<Pair<ComponentId, Resource<Unit>>> {
    override suspend fun collect(collector: FlowCollector<Pair<ComponentId, Resource<Unit>>>) {
        // Each collect starts a fresh collection of the upstream flow.
        upstream.collect { collector.emit(key to it) }
    }
}
