/*
 * Re-emits each resource from a source flow with its own state, reason and throwable, but with the
 * device set of a fixed earlier resource in place of its payload.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.apierror.Resource
import app.devices.DeviceItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps each incoming [Resource] to the same state carrying the
 * device set of the [previous] resource.
 */
internal class MergedResourceCollector(
    private val downstream: FlowCollector<Resource<Set<DeviceItem>>>,
    private val previous: Resource<Set<DeviceItem>>
) : FlowCollector<Resource<Set<DeviceItem>>> {

    override suspend fun emit(value: Resource<Set<DeviceItem>>) {
        // Only whether the incoming payload is null matters, so a Loading, Empty or Error with no
        // value stays without one.
        val merged: Resource<Set<DeviceItem>> = when (value) {
            is Resource.Success -> Resource.Success(mergeSet())
            is Resource.Loading -> Resource.Loading(
                value = value.value?.let { mergeSet() }
            )
            is Resource.Empty -> Resource.Empty(
                value = value.value?.let { mergeSet() }
            )
            is Resource.Error -> Resource.Error(
                reason = value.reason,
                value = value.value?.let { mergeSet() },
                throwable = value.throwable
            )
        }
        downstream.emit(merged)
    }

    private fun mergeSet(): Set<DeviceItem> {
        // A null previous value gives an empty set, so Success never carries null.
        return previous.value?.toSet() ?: emptySet()
    }
}
