package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.navigation2.UniverseNavigationRoute

/**
 * Navigates to the configuration portal screen and then calls onNavigationCompleted.
 */
internal suspend fun GridSettingPhaseSettingsViewModel.handleNavigationWithResult() {
    // emit suspends until the event is taken, so onNavigationCompleted runs only after the route
    // was delivered.
    screenNavigator.navigate(
        UniverseNavigationRoute.UniverseConfigurationPortalRoute.UniverseConfigurationPortalScreen
    )
    onNavigationCompleted()
}
