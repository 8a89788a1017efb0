/*
 * Stores a map of component ids to grid setting type ids through the view model's selection store
 * and returns the resulting flow, wrapped by handleResult.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import de.telnevio.apps.android.core.extensions.handleResult
import kotlinx.coroutines.flow.Flow
import app.gridsettings.model.GridSettingTypeId
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

private class ConfigsResultHandler(
    private val viewModel: GridSettingTypeSettingsViewModel,
) : (Map<ActivePowerFallbackRequestType.ComponentId, GridSettingTypeId>) -> Flow<Unit> {
    override fun invoke(configs: Map<ActivePowerFallbackRequestType.ComponentId, GridSettingTypeId>): Flow<Unit> {
        return viewModel
            .gridTypeSelectionStore
            .action
            .store(configs)
            .handleResult {
                // This block is passed to handleResult and calls back into the view model's
                // navigation handling.
                viewModel.handleNavigationWithResult()
            }
    }
}
