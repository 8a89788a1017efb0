/*
 * On each collect, subscribes to the given upstream through a SystemTimeValidRefreshableCollector,
 * so downstream never receives Resource.Empty.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SystemTimeValidRefreshableFlow(private val flow: Flow<Resource<Boolean>>) : Flow<Resource<Boolean>> {

    override suspend fun collect(collector: FlowCollector<Resource<Boolean>>) {
        flow.collect(SystemTimeValidRefreshableCollector(collector))
    }
}
