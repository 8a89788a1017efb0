/*
 * Builds the flow that pairs a loaded connection config with the commissioning entry point
 * reported by native support.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import app.apierror.Resource
import commissioning.DeviceConnectionConfigWithEntryPoint
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import kotlinx.coroutines.flow.Flow

internal class StartCommissioningFlowAction(
    val model: DebugConnectionAssistanceViewModel,
) {
    suspend operator fun invoke(
        success: Resource.Success<DeviceConnectionConfig>,
    ): Flow<Resource<DeviceConnectionConfigWithEntryPoint>> {
        // A new support observation is requested on each invoke, and it is only collected once the
        // returned flow is collected.
        val source = model.commissioningSupportInteractor.observeNativeSupport()
        return CommissioningMapFlow(
            source = source,
            success = success
        )
    }
}
