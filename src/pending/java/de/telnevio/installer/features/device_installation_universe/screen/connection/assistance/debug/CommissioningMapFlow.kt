/*
 * Adapts a support-flag flow into a flow of configs with entry points by wrapping each downstream
 * collector in a CommissioningMapCollector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import app.apierror.Resource
import commissioning.DeviceConnectionConfigWithEntryPoint
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CommissioningMapFlow(
    val source: Flow<Resource<Boolean>>,
    val success: Resource.Success<DeviceConnectionConfig>,
) : Flow<Resource<DeviceConnectionConfigWithEntryPoint>> {
    /**
     * Cold: nothing runs until this is collected, and every collection starts a new collection of
     * source with the same success value.
     */
    override suspend fun collect(collector: FlowCollector<Resource<DeviceConnectionConfigWithEntryPoint>>) {
        source.collect(
            collector = CommissioningMapCollector<Resource<Boolean>>(
                collector = collector,
                success = success
            )
        )
    }
}
