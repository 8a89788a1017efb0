package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.apierror.Resource
import app.devices.DeviceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that collects the original source and forwards only non-empty [Resource] values
 * to the downstream collector by delegating to [NonEmptyCollector].
 */
internal class NonEmptyFlow(
    private val source: Flow<Resource<Set<DeviceItem>>>
) : Flow<Resource<Set<DeviceItem>>> {

    /**
     * The wrapper holds no state, so collecting it twice collects the source twice.
     */
    override suspend fun collect(collector: FlowCollector<Resource<Set<DeviceItem>>>) {
        source.collect(NonEmptyCollector(downstream = collector))
    }
}
