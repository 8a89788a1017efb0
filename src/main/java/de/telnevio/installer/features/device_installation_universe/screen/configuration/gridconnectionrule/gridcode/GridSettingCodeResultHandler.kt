/*
 * Saves a map of component IDs to grid setting code IDs through the view model's catalog action,
 * then runs the view model's navigation-with-result step on each success.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.gridsettings.model.GridSettingCodeId
import de.telnevio.apps.android.core.extensions.onEachSuccess
import app.device2.GarvaVoRequestType

/**
 * Stores the given grid setting configs and handles the navigation result.
 */
class GridSettingCodeResultHandler(
    val viewModel: GridSettingCodeSettingsViewModel,
) : (Map<GarvaVoRequestType.ComponentId, GridSettingCodeId>) -> Any? {
    /**
     * Returns the onEachSuccess chain itself, typed only as Any?.
     */
    override fun invoke(configs: Map<GarvaVoRequestType.ComponentId, GridSettingCodeId>): Any? =
        viewModel.gridCodeCatalog.action.saveStates(configs).onEachSuccess {
            viewModel.handleNavigationWithResult()
        }
}
