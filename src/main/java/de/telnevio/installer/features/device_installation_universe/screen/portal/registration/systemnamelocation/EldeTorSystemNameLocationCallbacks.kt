package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import events.EldeTorSystemNameLocationScreenEvents
import kotlinx.coroutines.flow.update

/**
 * Callback implementations for user interactions on the system name and location screen.
 *
 * Handles clicks on back, info, system name change, and location button.
 *
 * @param fragment The owner Fragment used to access the ViewModel and activity result launcher.
 */
class EldeTorSystemNameLocationCallbacks(
    val fragment: EldeTorSystemNameLocationFragment,
) : EldeTorSystemNameLocationScreenEvents {
    /**
     * Called when back button is clicked.
     */
    override fun onBackClicked() {
        fragment.viewModel.screenNavigator.navigateBack()
    }

    override fun onInfoClicked() {
        // Opens the info sheet in its dismissed state.
        fragment.viewModel.sheetStateHandler.setState(SheetState.Info.Dismissed)
    }

    /**
     * Called when the system name text is changed.
     *
     * Resets the invalid system name flag on change.
     *
     * @param systemName The new input string for system name.
     */
    override fun onSystemNameChanged(systemName: String) {
        // The name is stored as typed, without trimming; blankness is checked only on save.
        fragment.viewModel.systemNameState.update { systemName }
        // Any earlier validation error is hidden as soon as the user edits the name.
        fragment.viewModel.hasSystemNameErrorState.update { false }
    }

    override fun onLocationButtonClicked() {
        // A null argument creates a config without a preset location.
        val config = fragment.locationFinder.createConfig(null)
        fragment.locationLauncher.launch(config)
    }
}
