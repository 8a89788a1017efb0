/*
 * Turns a stream of ResourceState<Boolean> into ConnectionFirmwareSupportState values, one output
 * per upstream value and in the same order. The flow is cold, so every collect starts a fresh
 * collection of the upstream.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import app.apierror.ResourceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirmwareSupportStateMapFlow(
    private val upstream: Flow<ResourceState<Boolean>>,
) : Flow<ConnectionFirmwareSupportState> {
    override suspend fun collect(collector: FlowCollector<ConnectionFirmwareSupportState>) {
        // Empty and Error both become Error, and Idle and Loading both become Loading. A Success
        // whose data is false or null becomes Success(false).
        upstream.collect { emittedValue ->
            collector.emit(
                value = when (emittedValue) {
                    is ResourceState.Empty,
                    is ResourceState.Error,
                    -> ConnectionFirmwareSupportState.Error.INSTANCE
                    is ResourceState.Idle,
                    is ResourceState.Loading,
                    -> ConnectionFirmwareSupportState.Loading.INSTANCE
                    is ResourceState.Success -> ConnectionFirmwareSupportState.Success(
                        emittedValue.data == true,
                    )

                },
            )
        }
    }
}
