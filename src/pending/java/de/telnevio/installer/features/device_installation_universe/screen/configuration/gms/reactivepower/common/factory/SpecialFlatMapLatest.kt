/*
 * Ignores the incoming resource and forwards the factory's selection state to the collector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.common.factory

import app.apierror.Resource

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import app.powerfactor2.PowerFactorMode

// Whatever the resource, switches to the selection state.
class SpecialFlatMapLatest(
    @JvmField val factory: AbsQSelectionContentUiStateFactory
) : suspend (FlowCollector<PowerFactorMode.PowerFactorAbsolute>, Resource<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PowerFactorMode.PowerFactorAbsolute>, resource: Resource<*>) {
        // The state is a StateFlow, which never completes, so this call returns only on
        // cancellation.
        collector.emitAll(factory.state)
    }
}
