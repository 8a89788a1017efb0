package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import de.telnevio.apps.android.core.extensions.collectResult
import app.jalrozo.DebugConnectionAssistanceWifiOptions
import app.debug.DebugConfig
import app.connection.state.DeviceConfig.DebugDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.i

/**
 * Starts the commissioning flow for a [DebugDevice] built from the debug config and the
 * Wi-Fi options, and handles the entry point navigation with debug handling disabled.
 */
internal class DebugEntryPointNavigation(
    private val viewModel: DebugConnectionAssistanceViewModel,
) : Function1<
        Pair<DebugConfig, DebugConnectionAssistanceWifiOptions>,
        Flow<*>,
        > {
    override fun invoke(data: Pair<DebugConfig, DebugConnectionAssistanceWifiOptions>): Flow<*> {
        val (config, opts) = data
        // The Wi-Fi switch flag, SSID and PSK are taken from the options as they are, with no
        // check here. Empty values go on to the device unchanged.
        val dbgDevice = DebugDevice(config, opts.shouldChangeWifi, opts.ssid, opts.psk)

        // flatMapLatest cancels the previous commissioning step when a new one is emitted, so only
        // the latest step is followed. Unlike the sheet variant, isDebug is false here.
        return viewModel.connectionInteractor
            .commissioningFlow(dbgDevice)
            .flatMapLatest(startCommissioningFlowTransform(viewModel))
            .i()
            .collectResult(
                nonUserActionHandler = handleEntryPointNavigation(viewModel, isDebug = false),
            )
    }
}
