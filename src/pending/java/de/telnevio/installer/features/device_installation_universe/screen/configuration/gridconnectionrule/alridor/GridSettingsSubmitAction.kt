package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import de.telnevio.apps.android.core.extensions.onSuccess
import app.devices.DeviceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Submits per-device grid setting values and chains the view model's side effects onto the
 * resulting flow; nothing runs until the returned flow is collected.
 */
class GridSettingsSubmitAction(
    private val viewModel: GridSettingPhaseSettingsViewModel,
) : (Map<DeviceItem, Int>) -> Flow<*> {

    override fun invoke(params: Map<DeviceItem, Int>): Flow<*> {
        // The use case is keyed by device state, so the original items are paired back onto each
        // result for the handlers downstream.
        return viewModel.setGridSettingConfigurationUseCase.execute(
            params.mapKeys { (deviceItem, _) -> deviceItem.state },
        ).map { result -> result to params }
            .onEach(viewModel.handleSheetStateOnSetGridSettings())
            .onEach(viewModel.addErrorPatchComponents())
            .onSuccess(viewModel.resetGridSettingStorageOnSuccess())
            .onSuccess(viewModel.resetErrorPatchesOnSuccess())
            .onSuccess(viewModel.handleNavigationWithResult())
    }
}
