package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector as d_2

internal class GridCodeMapCollector<T : Any>(private val collector: d_2<T?>) : d_2<Resource<T>> {
    override suspend fun emit(value: Resource<T>) {
        // Only the payload moves on, so loading and error states both reach the collector as
        // whatever value they hold, possibly null.
        collector.emit(value.value)
    }
}
