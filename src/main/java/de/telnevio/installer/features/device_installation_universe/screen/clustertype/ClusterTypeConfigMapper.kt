/*
 * Turns a LocalDeviceConfig into the view model's submittable flow and passes each distinct
 * emission to the reset handler first, then to the navigation handler.
 */
package de.telnevio.installer.features.device_installation_universe.screen.clustertype

import device.localconfig.LocalDeviceConfig
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.distinctUntilChanged

class ClusterTypeConfigMapper(val viewModel: ClusterTypeViewModel) : (LocalDeviceConfig) -> Flow<*> {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(config: LocalDeviceConfig): Flow<*> {
        // Consecutive equal values are dropped so the handlers do not run twice for the same
        // value. The handlers run only once the returned flow is collected, with reset before
        // navigation for each value.
        return with(viewModel) {
            (
                setLocalDeviceConfigSubmittable(config)
            ).distinctUntilChanged()
                .onEach { handleReset(it) }
                .onEach { handleNavigation(it) }
        }
    }
}
