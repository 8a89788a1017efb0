/*
 * Ignores the result it receives, and each call asks the dependency holder's delegate to confirm
 * all components.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

internal class ConfirmAllComponentsOnSuccess(
    private val viewModel: GridSettingPhaseSettingsViewModel
) {
    suspend operator fun invoke(result: Any?) {
        viewModel.dependencyHolder.delegate.confirmAllComponents()
    }
}
