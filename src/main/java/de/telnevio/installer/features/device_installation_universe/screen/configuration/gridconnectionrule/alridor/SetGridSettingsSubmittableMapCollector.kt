/*
 * Adapts a Unit-valued Resource stream into one that carries device sets. Each upstream emission
 * is rewrapped with the same status and forwarded to the downstream collector. The device set
 * comes from the keys of the supplied map. The error reason and throwable pass through unchanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.apierror.Resource
import app.devices.DeviceItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only the key set of keys is used; the T values are never read.
 */
class SetGridSettingsSubmittableMapCollector<T>(
    private val downstream: FlowCollector<Resource<Set<DeviceItem>>>,
    private val keys: Map<DeviceItem, T>
) : FlowCollector<Resource<Unit>> {

    override suspend fun emit(value: Resource<Unit>) {

        // The result of this mapping is not used; the mapping below is emitted.
        when (value) {
            is Resource.Success -> {
                Resource.Success(keys.keys)
            }

            is Resource.Loading -> {
                Resource.Loading(value.value?.let { keys.keys })
            }

            is Resource.Empty -> {
                Resource.Empty(value.value?.let { keys.keys })
            }

            is Resource.Error -> {
                Resource.Error(
                    reason = value.reason,
                    value = value.value?.let { keys.keys },
                    throwable = value.throwable
                )
            }

        }

        // The payload is always keys.keys, whatever the upstream value held; for example,
        // Loading(null) is emitted as Loading with every key device.
        when (value) {
            is Resource.Success -> {
                Resource.Success(keys.keys)
            }

            is Resource.Loading -> {
                Resource.Loading(keys.keys)
            }

            is Resource.Empty -> {
                Resource.Empty(keys.keys)
            }

            is Resource.Error -> {
                Resource.Error(
                    reason = value.reason,
                    value = keys.keys,
                    throwable = value.throwable
                )
            }

        }.let {
            downstream.emit(it)
        }

    }

}
