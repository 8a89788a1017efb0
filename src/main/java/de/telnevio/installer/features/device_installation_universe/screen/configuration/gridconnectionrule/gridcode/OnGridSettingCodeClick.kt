/*
 * Handles picking a grid setting code for one component. It first hides the bottom sheet through
 * the configuration repository, then emits the component id paired with the chosen code's id on
 * the view model's selection trigger. Only the id of the picked code is passed on.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import grid.settings.model.GridSettingCode
import app.gridsettings.model.GridSettingCodeId

internal class OnGridSettingCodeClick(
    private val viewModel: GridSettingCodeSettingsViewModel,
    private val componentIdConfig: ActivePowerFallbackRequestType.ComponentId,
    private val gridSettingCode: GridSettingCode
) {
    suspend operator fun invoke() {
        viewModel.configurationRepository.updateSheetState(SheetState.Hidden)
        viewModel.selectedCodeTrigger.emit(componentIdConfig to gridSettingCode.gridSettingCodeId)
    }
}
