package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import app.device.FeatureChecks
import app.navigation2.UniverseNavigationRoute
import kotlinx.coroutines.flow.first

/**
 * Hides the sheet, reads the current supported features once and navigates to the
 * permissions or the guide screen depending on them.
 */
internal suspend fun DeviceManagerOverviewViewModel.skipRegistering() {
    hideSheet()
    // first() takes a single value and suspends until the repository emits one, so later feature
    // changes do not re-navigate.
    val features = preferences.credentials.supportedFeatures().first()
    // Permissions screen for devices with portal or update support, guide screen otherwise.
    if (FeatureChecks.hasPortalOrUpdate(features)) {
        navigator.showScreen(
            UniverseNavigationRoute.RemoveDevicesRoute.RemoveDevicesPermissionsScreen,
        )
    } else {
        navigator.showScreen(
            UniverseNavigationRoute.RemoveDevicesRoute.RemoveDevicesGuideScreen,
        )
    }
}
