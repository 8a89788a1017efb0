/*
 * Suspending action that navigates to the grid setting type screen and then sets the configuration
 * repository's sheet state to Hidden.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.CoroutineScope

class GridSettingCodeNavigationWithResult(
    private val viewModel: GridSettingCodeSettingsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.run {
            navigator.navigate(
                UniverseNavigationRoute.GridSettingTypeRoute.GridSettingTypeScreen
            )
            // Runs only after the navigate call returns, so the sheet is hidden after the new
            // screen has been requested.
            configurationRepository.setState(SheetState.Hidden)
        }
    }
}
