/*
 * Handles the bottom sheet's show, dismiss and cancel events by driving the fragment's view model.
 * The show path depends on where the screen was entered from, which is read from the fragment's
 * safe arguments.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import de.telnevio.installer.features.device_installation_universe.navigation.entity.PrisaTixRuleStartNavigation
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.events.ShowListener

/**
 * Listener for the grid setting code bottom sheet.
 */
class GridSettingCodeSheetClickListener(
    val fragment: GridSettingCodeSettingsFragment,
) : ShowListener {
    override fun onShow() {
        val vm = fragment.viewModel
        // The two start navigations lead to different results: from another detail screen the
        // sheet returns to its default state, but from the configuration accordion the screen
        // navigates back instead.
        when (fragment.safeArgs.startNavigation) {
            PrisaTixRuleStartNavigation.OtherDetailScreen -> {
                vm.configurationRepository.updateSheet(SheetState.DefaultState.DefaultSheet)
            }
            PrisaTixRuleStartNavigation.ConfigurationAccordionScreen -> {
                vm.navigator.navigateBack()
            }
        }
    }

    override fun onDismiss() {
        fragment.viewModel.bottomSheetController.updateSheetState(SheetState.ExpandedState.Expanded)
    }

    override fun onCancel() {
        fragment.viewModel.submittable.submit()
    }
}
