/*
 * Wraps a submission flow so that each Resource<Unit> is forwarded as the same variant but
 * carrying the key set of the submitted map. Result handlers can then see which devices were
 * involved. Each collect collects upstream once, in the collector's coroutine.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback

import app.devices.DeviceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource
import lifecycle.ModeSelection

// Re-emits each submission result with the submitted devices as its data.
internal class SubmittableKeysFlow(
    private val upstream: Flow<Resource<Unit>>,
    private val keys: Map<DeviceItem, ModeSelection>,
) : Flow<Resource<Set<DeviceItem>>> {
    override suspend fun collect(collector: FlowCollector<Resource<Set<DeviceItem>>>) = upstream.collect(
        object : FlowCollector<Resource<Unit>> {
            override suspend fun emit(value: Resource<Unit>) {
                // The local keys shadows the property and is the map's key set, identical for
                // every emission. For errors, the reason and throwable are passed through
                // unchanged.
                val keys = keys.keys
                collector.emit(
                    when (value) {
                        is Resource.Empty -> Resource.Empty(keys)
                        is Resource.Error -> Resource.Error(value.reason, value.throwable, keys)
                        is Resource.Loading -> Resource.Loading(keys)
                        is Resource.Success -> Resource.Success(keys)
                    },
                )
            }
        },
    )
}
