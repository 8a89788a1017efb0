/*
 * Filters a Resource<Boolean> stream in place, passing each non-Empty value to the wrapped
 * collector unchanged and in order.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector

class SystemTimeValidRefreshableCollector(
    private val collector: FlowCollector<Resource<Boolean>>,
) :
    FlowCollector<Resource<Boolean>> {

    override suspend fun emit(value: Resource<Boolean>) {
        // Empty results are not passed on
        if (value !is Resource.Empty) {
            collector.emit(value)
        }
    }
}
