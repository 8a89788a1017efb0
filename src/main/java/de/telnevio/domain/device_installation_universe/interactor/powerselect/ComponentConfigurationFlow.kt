/*
 * Tags each resource emitted by the upstream configuration flow with one fixed component key, so
 * several such flows can later be merged into one map keyed by component.
 */
package de.telnevio.domain.device_installation_universe.interactor.powerselect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource
import powerselect.PowerSelectConfiguration
import app.device2.GarvaVoRequestType.ComponentId

class ComponentConfigurationFlow(
    private val upstream: Flow<Resource<PowerSelectConfiguration>>,
    private val key: ComponentId,
) : Flow<Pair<ComponentId, Resource<PowerSelectConfiguration>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<ComponentId, Resource<PowerSelectConfiguration>>>
    ) {
        // Upstream runs only while this flow is collected, and values keep their order.
        upstream.collect { collector.emit(key to it) }
    }
}
