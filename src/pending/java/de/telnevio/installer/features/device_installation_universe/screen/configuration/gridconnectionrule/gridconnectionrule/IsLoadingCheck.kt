package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.apierror.Resource
import app.devices.DeviceItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the source resource and returns whether it is still loading.
 */
internal class IsLoadingCheck {
    /**
     * The emit always happens before the check, so a Loading state still reaches the collector
     * even when the caller stops on the returned true.
     */
    suspend operator fun invoke(
        flow: FlowCollector<Resource<Set<DeviceItem>>>,
        state: Resource<Set<DeviceItem>>
    ): Boolean {
        flow.emit(state)
        return state is Resource.Loading
    }
}
