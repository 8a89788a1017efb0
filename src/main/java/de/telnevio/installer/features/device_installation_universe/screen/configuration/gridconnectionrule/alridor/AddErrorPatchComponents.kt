/*
 * Turns a failed device-settings result into the components to flag on the view model. When the
 * reason is PrisaTixError.MultipleSubDevicesError, the states of the result's devices that the
 * error lists become viewModel.errorComponents.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.apierror.Resource
import app.devices.DeviceItem
import prisatix.PrisaTixError
import app.devices.state
import app.apierror.data

internal class AddErrorPatchComponents(
    private val viewModel: GridSettingPhaseSettingsViewModel
) {

    suspend operator fun invoke(
        errorState: Resource<Set<DeviceItem>>
    ) {
        // Only error resources whose reason is a PrisaTixError are handled; anything else
        // leaves errorComponents unchanged.
        if (errorState is Resource.Error) {
            val error = errorState.reason
            if (error is PrisaTixError) {
                // On a missing data set, orEmpty yields an empty set, so a MultipleSubDevicesError
                // then clears errorComponents.
                val configurations = errorState.data.orEmpty()
                // The set is replaced, not merged: devices with states A, B and C and
                // componentIdConfigs {B, D} give {B}, and D is dropped because no device has it.
                when (error) {
                    is PrisaTixError.GridSettingsNotConfirmed,
                    is PrisaTixError.CurrentDeviceError -> Unit // no op
                    is PrisaTixError.MultipleSubDevicesError -> viewModel.errorComponents.value =
                        configurations.filter { it.state() in error.componentIdConfigs }.map { it.state() }
                            .toSet()
                }
            }
        }
    }
}
