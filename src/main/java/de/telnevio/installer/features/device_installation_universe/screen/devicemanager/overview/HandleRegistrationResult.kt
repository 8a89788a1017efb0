/*
 * Reacts to a supported-features result by showing an error bottom sheet or by navigating to one
 * of two remove-devices screens; Empty and Loading results change nothing.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import app.apierror.Resource
import app.device.FeatureChecks
import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import domain.features.SupportedFeatures

/** Handles each supported-features result loaded after a successful registration. */
internal fun handleRegistrationResult(
    viewModel: DeviceManagerOverviewViewModel,
    result: Resource<*>,
) {
    // Only a Success navigates; an Error shows the supported-features error sheet instead.
    when (result) {
        is Resource.Empty, is Resource.Loading -> Unit
        is Resource.Error -> viewModel.bottomSheetRouter.show(SheetState.DeviceManager.SupportedFeaturesError)
        is Resource.Success -> {
            // The cast is needed because result is typed Resource<*>; a Success here must carry
            // SupportedFeatures.
            val features = result.value as SupportedFeatures
            // Devices with portal or update support get the permissions screen,
            // all others the plain guide screen.
            if (FeatureChecks.hasPortalOrUpdate(features)) {
                viewModel.navigator.showScreen(
                    UniverseNavigationRoute.RemoveDevicesRoute.RemoveDevicesPermissionsScreen,
                )
            } else {
                viewModel.navigator.showScreen(
                    UniverseNavigationRoute.RemoveDevicesRoute.RemoveDevicesGuideScreen,
                )
            }
        }
    }
}
