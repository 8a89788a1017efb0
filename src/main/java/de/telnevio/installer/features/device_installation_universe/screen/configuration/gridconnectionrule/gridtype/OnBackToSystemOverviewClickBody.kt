/*
 * Runs gridTypeStore, then navigates to the grid setting phase universe screen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.navigation2.UniverseNavigationRoute

internal suspend fun GridSettingTypeSettingsViewModel.onBackToSystemOverviewClickBody() {
    gridTypeStore.run()
    // Same store step as onBackWithDataLostClickBody; only the destination differs.
    gridSettingsRepository.navigate(screen = UniverseNavigationRoute.GridSettingPhaseRoute.GridSettingPhaseUniverseScreen)
}
