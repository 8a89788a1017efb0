/*
 * Turns the outcome of a permissions submission into either a sheet change or navigation. The
 * choice uses the device list captured in `state` when this collector was created. Errors show the
 * generic error sheet, loading hides the sheet, and success navigates based on whether any
 * supported devices were found.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.navigation2.UniverseNavigationRoute
import portalinput.PortalConfigWithSupportedDevices
import app.apierror.Resource

internal class SubmitResultCollector(
    private val model: PortalServicePermissionsViewModel,
    private val state: PortalConfigWithSupportedDevices,
) {

    suspend fun handle(value: Resource<*>) {
        when (value) {
            is Resource.Empty -> {
                // No action
            }

            is Resource.Error -> model.sheetStateHolder.setSheetState(SheetState.SheetStateError.Generic)
            is Resource.Loading -> model.sheetStateHolder.setSheetState(SheetState.Hidden)
            is Resource.Success<*> -> {
                // This is the snapshot taken at construction, not a live value. If it was still
                // Loading or Empty, a successful submit does not navigate.
                when (val supportedDevices = state.supportedDevices) {
                    is Resource.Empty,
                    is Resource.Loading -> {}

                    is Resource.Error,
                    is Resource.Success<*>,
                    -> {
                        // Error can also carry a value. A non-empty list leads to the class
                        // screen, while a null or empty list leads to the guide screen.
                        if (supportedDevices.value.orEmpty().isNotEmpty()) {
                            model.screenNavigator.showScreen(UniverseNavigationRoute.NorleToRoute.NorleToClassScreen)
                        } else {
                            model.screenNavigator.showScreen(UniverseNavigationRoute.NorleToRoute.NorleToGuideScreen)
                        }
                    }
                }
            }
        }
    }
}
