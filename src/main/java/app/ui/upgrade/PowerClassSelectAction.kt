/*
 * Click handler that opens the power-class selection sheet. When invoked, it reads the available
 * classes and the current class from the config it was built with. It then sets the bottom sheet
 * controller of the owner fragment's view model to a PowerClassSelection content carrying those
 * values and the component id.
 */
package app.ui.upgrade

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassActions
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassViewModel
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import app.device.upgrade.UiDeviceNorleToClassConfig

internal class PowerClassSelectAction(
    private val owner: NorleToClassActions,
    private val state: UiDeviceNorleToClassConfig,
    private val componentIdConfig: ActivePowerFallbackRequestType.ComponentId
) : Function0<Unit> {

    override fun invoke() {
        // Values are read at click time, but only from the config instance captured at
        // construction; a newer config object is not seen.
        val availablePowerClasses = state.availablePowerClasses
        val currentPowerClass = state.powerClass
        owner.fragment.viewModel.bottomSheetController.setSheetState(
            SheetState.SheetContent.PowerClassSelection(
                powerClass = availablePowerClasses,
                selectedPowerClass = currentPowerClass,
                componentId = componentIdConfig
            )
        )
    }
}
