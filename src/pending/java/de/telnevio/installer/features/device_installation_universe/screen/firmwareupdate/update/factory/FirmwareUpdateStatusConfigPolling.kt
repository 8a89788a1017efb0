package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.Resource
import de.telnevio.installer.features.device_installation_universe.polling.PollingState
import firmwareupdate.FirmwareUpdateConfiguration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import networkstatus.NetworkStatusViewModel

/**
 * While polling, collects the firmware update configuration flow;
 * when polling was interrupted, emits the reason as an error if there is one.
 */
private suspend fun FlowCollector<Resource<FirmwareUpdateConfiguration>>.collectConfigPolling(
    pollingState: PollingState,
    viewModel: NetworkStatusViewModel,
) = when (pollingState) {
    is PollingState.Polling -> emitAll(viewModel.repository.observeFirmwareUpdateConfig())
    is PollingState.PollingInterrupted -> pollingState.reason?.let { emit(Resource.Error(it)) }
}
