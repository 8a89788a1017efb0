/*
 * Opens the grid code list sheet for one component. It clears the selected code state, then shows
 * a sheet built from that component's current grid code group: its current code, its name, its
 * full option list and an empty search term.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class OnOpenGridSettingCodeList(
    private val viewModel: GridSettingCodeSettingsViewModel,
    private val componentIdConfig: ActivePowerFallbackRequestType.ComponentId
) {
    suspend operator fun invoke() {
        viewModel.selectedCodeState.update { "" }
        // first() reads only the current value, so the sheet is a snapshot. A null flow value, a
        // null resource value or a missing component leaves both code and name null.
        val currentGridCodes = viewModel.gridCodes.first()?.value?.get(componentIdConfig)
        val currentGridSettingCode = currentGridCodes?.gridSettingCode
        val currentGridSettingCodeName = currentGridCodes?.name
        // With no group, the sheet still opens, showing an empty list.
        val gridOptionItems = currentGridCodes?.gridOptionItems ?: emptyList()
        viewModel.configurationRepository.updateSheetState(
            SheetState.ListSheet.SheetStateGridCodeList(
                componentIdConfig = componentIdConfig,
                gridSettingCode = currentGridSettingCode,
                codeName = currentGridSettingCodeName,
                availableGridSettingCodes = gridOptionItems,
                searchTerm = ""
            )
        )
    }
}
