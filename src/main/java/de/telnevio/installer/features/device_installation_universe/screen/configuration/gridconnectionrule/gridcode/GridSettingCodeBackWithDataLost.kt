/*
 * Suspending action that waits for the grid code options source and then goes back one step
 * through the view model's navigator, with no fixed target route.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import kotlinx.coroutines.CoroutineScope
import coroutine.awaitOptions

class GridSettingCodeBackWithDataLost(
    private val viewModel: GridSettingCodeSettingsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.run {
            gridCodeOptionsSource.awaitOptions()
            navigator.navigateBack()
        }
    }
}
