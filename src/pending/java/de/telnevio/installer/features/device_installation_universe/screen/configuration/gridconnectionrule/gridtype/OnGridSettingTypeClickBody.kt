/*
 * Pushes a component's chosen grid setting type into sheetResultFlow.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.device2.GarvaVoRequestType.ComponentId
import app.gridsettings.model.GridSettingTypeId

internal suspend fun GridSettingTypeSettingsViewModel.onGridSettingTypeClickBody(
    settingType: ComponentId,
    value: String,
) {
    // settingType is the ComponentId key; value becomes the GridSettingTypeId.
    sheetResultFlow.emit(settingType to GridSettingTypeId(value))
}
