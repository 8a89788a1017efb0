/*
 * Builds the grid-settings refresh flow through the view model from the device and refresh use
 * cases. It then chains three view-model handlers onto each emitted value in a fixed order: result
 * sheet, storage reset, then navigation.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.RefreshGridSettingConfigUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class DalroMexRefreshFlow(
    private val viewModel: PrisaTixRuleSettingsViewModel,
    private val observeDevices: ObserveDevicesForSupportedFeatureUseCase,
    private val refreshGridSettings: RefreshGridSettingConfigUseCase
) : suspend (Unit) -> Flow<Unit> {

    override suspend fun invoke(unit: Unit): Flow<Unit> {
        // onEach only adds stages, so nothing runs until the returned flow is collected.
        return viewModel.refreshGridSettingsFlow(observeDevices, refreshGridSettings)
            .onEach(viewModel.handleSheetWithResultForRefreshGridSettings())
            .onEach(viewModel.resetGridSettingStorageOnSuccess())
            .onEach(viewModel.handleNavigationWithResult())
    }
}
