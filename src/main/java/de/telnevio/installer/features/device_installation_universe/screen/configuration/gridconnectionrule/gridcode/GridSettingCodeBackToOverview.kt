/*
 * Suspending action that waits for the grid code options source through awaitOptions and then uses
 * the view model's navigator to open the grid setting universe type screen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.navigation2.UniverseNavigationRoute
import kotlinx.coroutines.CoroutineScope
import coroutine.awaitOptions

class GridSettingCodeBackToOverview(
    private val viewModel: GridSettingCodeSettingsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.run {
            // Navigation starts only after this call returns.
            gridCodeOptionsSource.awaitOptions()

            navigator.navigate(
                UniverseNavigationRoute.GridSettingTypeRoute.GridSettingUniverseTypeScreen
            )
        }
    }
}
