/*
 * Verifies and confirms grid settings for a set of supported devices, chaining the same side
 * effects as the submit action plus a confirm-all step.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import de.telnevio.apps.android.core.extensions.onSuccess
import app.devices.DeviceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.devices.state

class VerifyConfirmSettingsAction(
    private val viewModel: GridSettingPhaseSettingsViewModel
): (Set<DeviceItem>) -> Flow<*> {

    override fun invoke(supportedDevices: Set<DeviceItem>): Flow<*> {
        // Devices with equal states collapse into one element of the set sent to the use case,
        // while the full device set still goes to the wrapper. ConfirmAllComponentsOnSuccess runs
        // after the storage and patch resets and before handleNavigationWithResult.
        return GridSettingPhaseSettingsViewModelSetVerifyConfirmSubmittableInlinedMap(viewModel.verifyConfirmGridSettingUseCase.execute(
            supportedDevices.map { device -> device.state() }.toSet()
        ), supportedDevices)
            .onEach { viewModel.handleSheetStateOnSetGridSettings(it) }
            .onEach(AddErrorPatchComponents(viewModel)::invoke)
            .onSuccess { viewModel.resetGridSettingStorageOnSuccess() }
            .onSuccess { viewModel.resetErrorPatchesOnSuccess() }
            .onSuccess(ConfirmAllComponentsOnSuccess(viewModel)::invoke)
            .onSuccess { viewModel.handleNavigationWithResult() }
    }
}
