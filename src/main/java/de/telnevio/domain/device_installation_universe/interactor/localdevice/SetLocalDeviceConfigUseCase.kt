/*
 * Saves a local device configuration through the config repository and also stores its cluster
 * type once the save reports success. The returned flow is built with onEach, so the cluster type
 * is only stored while a collector is collecting it.
 */
package de.telnevio.domain.device_installation_universe.interactor.localdevice

import app.apierror.Resource
import app.device.repository.ClusterTypeRepository
import app.localdevice.LocalDeviceConfigRepository
import device.localconfig.LocalDeviceConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Save the entered local Device configuration
 *
 */
class SetLocalDeviceConfigUseCase(
    private val repository: LocalDeviceConfigRepository,
    private val clusterRepository: ClusterTypeRepository,
) {
    /**
     * The repository's states pass through unchanged. For each Success, onEach stores the cluster
     * type before that state reaches the collector.
     */
    fun execute(localDeviceConfig: LocalDeviceConfig): Flow<Resource<Unit>> = repository
        .updateConfig(localDeviceConfig)
        .onEach { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Runs once per Success emitted, so repeated successes store the cluster type
                    // again. Empty, Loading and Error only pass through.
                    clusterRepository.saveClusterType(localDeviceConfig.clusterType)
                }
                is Resource.Empty, is Resource.Loading, is Resource.Error -> Unit
            }
        }
}
