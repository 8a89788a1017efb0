/*
 * Saves the given configuration and then opens the owner overview screen, both in one coroutine on
 * the view model scope, so navigation runs only after save has returned.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.navigation2.UniverseNavigationRoute
import app.portal.PortalSystemConfiguration

internal fun EldeTorSystemNameLocationViewModel.saveConfigAndNavigateToNextScreen(
    newPortalSystemConfiguration: PortalSystemConfiguration
) {
    viewModelScope.launch {
        sourceWrapper.source.save(newPortalSystemConfiguration)
        screenNavigator.showScreen(
            UniverseNavigationRoute.EldeTorSystemOwnerRoute.EldeTorSystemOwnerOverviewScreen
        )
    }
}
