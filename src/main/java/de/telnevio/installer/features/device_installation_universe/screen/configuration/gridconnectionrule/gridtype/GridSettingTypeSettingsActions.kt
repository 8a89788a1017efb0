package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.callback2.ActionCallbacks
import de.telnevio.installer.features.device_installation_universe.navigation.entity.PrisaTixRuleStartNavigation
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * This class handles the action callbacks for the GridSettingTypeSettingsFragment.
 */
class GridSettingTypeSettingsActions(
    val fragment: GridSettingTypeSettingsFragment,
) : ActionCallbacks {
    /**
     * Handles the primary action.
     *
     * Depending on the start navigation from the navigation arguments, this either opens the
     * config sheet or finishes via the grid settings repository.
     */
    override fun onPrimary() {
        val viewmodel = fragment.viewModel
        val startNav = fragment.args.startNavigation
        // The when covers exactly these two start navigations. A new value added to
        // PrisaTixRuleStartNavigation has to be handled here.
        when (startNav) {
            // Opened from the info screen, the primary action moves on to the config sheet. Opened
            // from the config sheet, it ends the flow through the repository instead.
            PrisaTixRuleStartNavigation.ConfigurationAccordionScreen -> viewmodel.navigator.show(SheetState.ConfigSheetState.Open)
            PrisaTixRuleStartNavigation.OtherDetailScreen -> viewmodel.gridSettingsRepository.navigateBack()
        }
    }

    /**
     * Handles the secondary action.
     *
     * This method dismisses the bottom sheet controller with the `OwnerSelectionSheetState.Dismissed` state.
     */
    override fun onSecondary() {
        // Only the owner selection sheet is dismissed here, whatever sheet is currently showing.
        fragment.viewModel.run {
            bottomSheetController.updateSheetState(SheetState.OwnerSelectionSheetState.Dismissed)
        }
    }

    /**
     * Handles the cancel action by submitting through the view model.
     */
    override fun onCancel() { fragment.viewModel.submittable.submit() }
}
