package de.telnevio.installer.features.device_installation_universe.screen.clustertype

import device.localconfig.LocalDeviceConfig
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class ClusterTypeConfigMapper(val viewModel: ClusterTypeViewModel) : (LocalDeviceConfig) -> Flow<*> {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(config: LocalDeviceConfig): Flow<*> {
        return with(viewModel) {
            kotlinx.coroutines.flow.a_2.i(
                localDevicesInteractor
                    .getClusterType(config)
                    .flatMapLatest { clusterType -> submitClusterType(config, clusterType) }
            )
                .handleReset()
                .handleNavigation()
        }
    }
}
