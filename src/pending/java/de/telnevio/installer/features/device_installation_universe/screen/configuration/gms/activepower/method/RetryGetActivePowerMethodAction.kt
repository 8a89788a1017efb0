/*
 * Retries reading the power method by starting a new load, then emitting true on the view model's
 * retryTrigger.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

internal class RetryGetActivePowerMethodAction(
    private val viewModel: ActivePowerMethodSettingsViewModel
) {
    suspend operator fun invoke() {
        viewModel.loadPowerMethod()
        viewModel.retryTrigger.emit(true)
    }
}
