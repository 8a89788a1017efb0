/*
 * Forwards the system size screen's navigation events to the fragment's view model: back goes to
 * its navigator, the bottom sheet request sets the system size sheet, and field edits pass
 * through.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import navigation.PortalRegistrationSystemSizeNavigation

class EldeTorSystemSizeCallbacks(
    val fragment: EldeTorSystemSizeFragment
) : PortalRegistrationSystemSizeNavigation {
    override fun onBackClick() {
        fragment.viewModel.navigator.navigateBack()
    }

    override fun onShowBottomSheet() {
        fragment.viewModel.sheetState.setState(SheetState.SystemSize)
    }

    /**
     * The value arrives as raw field text, with no parsing done here.
     */
    override fun onPeakPowerChange(peakPower: String) {
        fragment.viewModel.onPeakPowerChange(peakPower)
    }

    override fun onDcPowerInputMaxChange(dcPowerInputMax: String) {
        fragment.viewModel.onDcPowerInputMaxChange(dcPowerInputMax)
    }
}
