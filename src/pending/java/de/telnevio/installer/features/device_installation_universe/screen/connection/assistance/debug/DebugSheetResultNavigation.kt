/*
 * Turns a debug config and Wi-Fi options into a commissioning run for a debug device. The run
 * chains the commissioning start step and the shortcut submittable step. Results are routed
 * through entry point navigation with debug handling on, then through the sheet result handler.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import de.telnevio.apps.android.core.extensions.collectResult
import app.jalrozo.DebugConnectionAssistanceWifiOptions
import app.debug.DebugConfig
import app.connection.state.DeviceConfig.DebugDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.i
import kotlinx.coroutines.flow.onEach

/**
 * Starts the commissioning flow for a [DebugDevice], switches to the shortcut submittable flow,
 * handles the entry point navigation with debug handling enabled and then the sheet results.
 */
internal class DebugSheetResultNavigation(
    private val viewModel: DebugConnectionAssistanceViewModel,
) : Function1<
        Pair<DebugConfig, DebugConnectionAssistanceWifiOptions>,
        Flow<*>,
        > {
    override fun invoke(data: Pair<DebugConfig, DebugConnectionAssistanceWifiOptions>): Flow<*> {
        val (config, opts) = data
        // The device takes the options' Wi-Fi change flag, SSID and PSK, in that order.
        val dbgDevice = DebugDevice(config, opts.shouldChangeWifi, opts.ssid, opts.psk)

        // flatMapLatest cancels the previous inner flow whenever upstream emits again, so only the
        // newest stage stays active.
        return viewModel.connectionInteractor
            .commissioningFlow(dbgDevice)
            .flatMapLatest(startCommissioningFlowTransform(viewModel))
            .flatMapLatest(shortcutSubmittableTransform(viewModel, opts, config))
            .i()
            .collectResult(
                nonUserActionHandler = handleEntryPointNavigation(viewModel, isDebug = true),
            ).onEach(handleSheetWithResult(viewModel))
    }
}
