/*
 * Passes each upstream ResourceState value through the owning flow's applyReuse, then forwards the
 * resulting check state to the downstream collector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import app.apierror.ResourceState
import kotlinx.coroutines.flow.FlowCollector

class SpecialSystemTimeMapCollector(
    private val specialSystemTimeMapFlow: SpecialSystemTimeMapFlow,
    private val collector: FlowCollector<ConnectionSystemTimeValidCheckState>,
) :
    FlowCollector<ResourceState<Boolean>> {

    override suspend fun emit(value: ResourceState<Boolean>) {
        // The upstream waits until the downstream emit returns, so values stay in order.
        specialSystemTimeMapFlow.applyReuse(value).also { collector.emit(it) }
    }
}
