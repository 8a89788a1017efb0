/*
 * Routes the active power screen's user actions into the fragment's view model. Close goes to the
 * screen navigator, and sheet dismissal sets the sheet state to Hidden. Edits to the percentage or
 * maximum kW field are copied into the uiChangesFromUser state, one field at a time.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower

import contract.PortalRegistrationActivePowerActions
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.list.replaceCommaWithDot
import kotlinx.coroutines.flow.update

internal class EldeTorActivePowerCallbacks(
    private val fragment: EldeTorActivePowerFragment
) : PortalRegistrationActivePowerActions {
    override fun onCloseClick() = fragment.viewModel.screenNavigator.close()

    override fun onSheetDismiss() = fragment.viewModel.sheetStateHolder.setState(SheetState.Hidden)

    override fun onPercentChanged(percentValue: String) = fragment.viewModel.uiChangesFromUser.update { it.copy(percentage = percentValue) }

    /**
     * Unlike the percentage, which is stored exactly as typed, the kW text passes through
     * replaceCommaWithDot before it is stored.
     */
    override fun onMaxValueChanged(maxValueInKw: String) = fragment.viewModel.uiChangesFromUser.update { it.copy(maxValueInKw = maxValueInKw.replaceCommaWithDot()) }
}
