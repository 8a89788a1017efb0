/*
 * Handles the top bar's back and close actions for the rule settings screen by routing them
 * through the fragment's view model.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import country.TopBarActions
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

class PrisaTixRuleSheetCallbacks(
    private val fragment: PrisaTixRuleSettingsFragment
) : TopBarActions {
    override fun onBack() {
        // Back depends on how the screen was started: ordinal 0 dismisses the sheet, 1 completes
        // the result handler, and any other value throws.
        with(fragment.viewModel) {
            // Branches follow the declaration order of PrisaTixRuleStartNavigation
            when (fragment.args.startNavigation.ordinal) {
                0 -> sheetNavigator.navigate(SheetState.Back.Dismissed)
                1 -> resultHandler.complete()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun onClose() {
        fragment.viewModel.navigator.show(SheetState.Close.Expanded)
    }
}
