package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import app.apierror.Resource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

/**
 * Returns the flow that follows a registration state. The flow depends on the
 * current [Resource] state:
 *
 * - `Error` → shows the registration error bottom sheet and forwards the state
 * - `Success` → loads the supported features and navigates depending on them
 * - `Empty` / `Loading` → forwards the state as-is
 */
internal fun DeviceManagerOverviewViewModel.registrationFlow(
    state: Resource<*>,
): Flow<Resource<*>> {
    // Hiding first clears whichever sheet is open before an error sheet may be shown.
    hideSheet()
    return when (state) {
        is Resource.Error -> {
            bottomSheetRouter.show(SheetState.DeviceManager.RegistrationError)
            // Error and empty/loading states emit once and complete; only success keeps observing
            // features.
            flowOf(state)
        }

        is Resource.Success ->
            settings.credentials.refreshSupportedFeatures().onEach { result ->
                handleRegistrationResult(this, result)
            }

        is Resource.Empty, is Resource.Loading -> flowOf(state)
    }
}
