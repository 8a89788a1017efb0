/*
 * Submits grid-setting updates for several devices and ties the resulting flow to view-model side
 * effects. The caller's map is re-keyed by device state for the use case, and the original map
 * goes alongside it to the wrapping call. Each emission updates the sheet state and error patches.
 * The success handlers reset storage, clear patches and navigate, in that order.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import de.telnevio.apps.android.core.extensions.onSuccess
import app.devices.DeviceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.devices.state
import app.gridsettings.model.GridSettingConfigUpdateParams

class GridSettingsSubmitAction(
    private val viewModel: GridSettingPhaseSettingsViewModel,
) : (Map<DeviceItem, GridSettingConfigUpdateParams>) -> Flow<*> {

    override fun invoke(params: Map<DeviceItem, GridSettingConfigUpdateParams>): Flow<*> {
        // mapKeys keeps the iteration order of params in the LinkedHashMap; if two devices yield
        // equal states, the later entry wins. The onEach steps run only when the returned flow is
        // collected.
        return GridSettingPhaseSettingsViewModelSetGridSettingsSubmittableInlinedMap(viewModel.setGridSettingConfigurationUseCase.execute(
            LinkedHashMap(params.mapKeys { (deviceItem, _) -> deviceItem.state() }),
        ), params)
            .onEach { viewModel.handleSheetStateOnSetGridSettings(it) }
            .onEach(AddErrorPatchComponents(viewModel)::invoke)
            .onSuccess { viewModel.resetGridSettingStorageOnSuccess() }
            .onSuccess { viewModel.resetErrorPatchesOnSuccess() }
            .onSuccess { viewModel.handleNavigationWithResult() }
    }
}
