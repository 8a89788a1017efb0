/*
 * Passes on the value inside each resource it receives to a downstream collector that accepts
 * null.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class GridCodeMapCollector<T : Any>(private val collector: FlowCollector<T?>) : FlowCollector<Resource<T>> {
    override suspend fun emit(value: Resource<T>) {
        collector.emit(value.value)
    }
}
