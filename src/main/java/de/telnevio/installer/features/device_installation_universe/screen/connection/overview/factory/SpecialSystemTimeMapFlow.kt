/*
 * Wraps a Flow of ResourceState<Boolean> as a Flow of system time check states. Each collect
 * subscribes to the upstream once, using a collector that calls back into applyReuse for every
 * value.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import app.apierror.ResourceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialSystemTimeMapFlow(private val flow: Flow<ResourceState<Boolean>>) :
    Flow<ConnectionSystemTimeValidCheckState> {

    override suspend fun collect(collector: FlowCollector<ConnectionSystemTimeValidCheckState>) {
        flow.collect(SpecialSystemTimeMapCollector(this, collector))
    }

    /**
     * Empty and Error both become Error, and Idle and Loading both become Loading. Success counts
     * as valid only when data is exactly true, so null data gives Success(false).
     */
    internal fun applyReuse(value: ResourceState<Boolean>) = when (value) {
        is ResourceState.Empty -> ConnectionSystemTimeValidCheckState.Error.INSTANCE
        is ResourceState.Error -> ConnectionSystemTimeValidCheckState.Error.INSTANCE
        is ResourceState.Idle -> {
            ConnectionSystemTimeValidCheckState.Loading.INSTANCE
        }

        is ResourceState.Loading -> ConnectionSystemTimeValidCheckState.Loading.INSTANCE
        is ResourceState.Success -> ConnectionSystemTimeValidCheckState.Success(value.data == true)
    }
}
