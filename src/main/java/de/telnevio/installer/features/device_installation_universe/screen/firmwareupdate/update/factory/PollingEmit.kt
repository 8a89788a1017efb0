/*
 * Starts the polling flow with one Loading status whose value is null, so collectors see a loading
 * state first.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow block of `pollingFlow`: `emit(Resource.Loading(null))`.
 */
internal suspend fun FirmwareUpdateStatusStateFactory.emitPolling(
    collector: FlowCollector<Resource<FirmwareUpdateStatus>>,
) {
    collector.emit(Resource.Loading(value = null))
}
