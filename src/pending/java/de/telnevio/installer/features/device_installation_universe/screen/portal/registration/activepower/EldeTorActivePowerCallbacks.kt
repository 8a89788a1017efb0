package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower

import contract.PortalRegistrationActivePowerActions
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import format.replaceCommaWithDot
import kotlinx.coroutines.flow.update

internal class EldeTorActivePowerCallbacks(
    private val fragment: EldeTorActivePowerFragment
) : PortalRegistrationActivePowerActions {
    override fun onCloseClick() = fragment.viewModel.navigator.close()

    override fun onSheetDismiss() = fragment.viewModel.sheetController.setState(SheetState.SheetStateKind.Dismissed)

    /**
     * The percentage text is stored exactly as typed.
     */
    override fun onPercentChanged(percentValue: String) = fragment.viewModel.inputState.update { it.copy(percentage = percentValue) }

    /**
     * Commas become dots before storing, so a locale-style entry like "12,5" is kept as "12.5".
     */
    override fun onMaxValueChanged(maxValueInKw: String) = fragment.viewModel.inputState.update { it.copy(maxValueInKw = maxValueInKw.replaceCommaWithDot()) }
}
