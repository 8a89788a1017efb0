package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation

import androidx.compose.ui.focus.FocusManager
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.installation.InstallationLocation
import kotlinx.coroutines.flow.update
import app.portal.PortalSystemConfiguration
import valletix.EldeTorSystemNameLocationUiState

/**
 * Action implementation for saving the system configuration and continuing to the next registration step.
 *
 * Clears the focus, validates and either shows error or starts saving the configuration async.
 *
 * @param focusManager Used to clear the focus before validating.
 * @param uiState Current UI state containing system name, location data, and toggles.
 * @param callbacks The screen callbacks for accessing the owner Fragment and its ViewModel.
 */
class EldeTorSystemNameLocationSaveAction(
    val focusManager: FocusManager,
    val uiState: EldeTorSystemNameLocationUiState,
    val callbacks: EldeTorSystemNameLocationCallbacks,
) : () -> Unit {
    override fun invoke() {
        // Clears focus without forcing it, so pending input is committed before the state is read.
        focusManager.clearFocus(false)
        val viewModel = callbacks.fragment.viewModel
        val installerConfig = uiState.contentState
        // Stays null while no location has been picked, so saving requires a location.
        val configuration =
            installerConfig.locationData?.let { data ->
                PortalSystemConfiguration(
                    installerConfig.systemName,
                    InstallationLocation(
                        data.street,
                        data.streetNumber,
                        data.zip,
                        data.city,
                        data.state,
                        data.country,
                        data.countryCode,
                        data.latitude,
                        data.longitude,
                    ),
                    installerConfig.allowServiceAccess,
                    installerConfig.allowAutomaticUpdate,
                )
            }
        // A name made only of whitespace counts as missing.
        val hasInvalidInput = installerConfig.systemName.isBlank()

        // Nothing is saved if either the location or a usable name is missing.
        if (configuration == null || hasInvalidInput) {
            // The location sheet is shown only when the location is missing, not for a name error
            // alone.
            if (installerConfig.locationData == null) {
                viewModel.sheetStateHandler.show(SheetState.SystemNameLocation.LocationBottomSheetState)
            }
            // Also clears the error flag when only the location was missing.
            viewModel.hasSystemNameErrorState.update { hasInvalidInput }
        } else {
            viewModel.saveConfigAndNavigateToNextScreen(configuration)
        }
    }
}
