/*
 * Ties the grid phase settings fragment's lifecycle callbacks to its view model: start either
 * opens the default sheet or advances the step navigator, stop dismisses the sheet, and cancel
 * goes to the view model's cancel handler.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.callback.ActionListener
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

class GridSettingPhaseActionHandler(
    @JvmField val fragment: GridSettingPhaseSettingsFragment
) : ActionListener {
    override fun onStart() {
        val viewModel = fragment.viewModel
        val startNavigation = fragment.navArgs.value.startNavigation
        // First start navigation shows the default sheet, the second one moves on in the step navigation.
        when (startNavigation.ordinal) {
            0 -> viewModel.navigator.showSheet(SheetState.Sheet.Default)
            1 -> viewModel.stepNavigator.navigate()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onStop() {
        fragment.viewModel.sheetState.state = SheetState.Visibility.Dismissed
    }

    override fun onCancel() = fragment.viewModelLazy.value.cancelHandler.cancel()
}
