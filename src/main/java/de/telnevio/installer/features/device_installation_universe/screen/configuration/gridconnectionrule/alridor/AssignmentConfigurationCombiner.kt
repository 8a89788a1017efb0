/*
 * Merges the configuration and options resources for a set of devices into one resource wrapping a
 * GridSettingPhaseAssignmentConfiguration. The checks run in a fixed order. A Loading input
 * outranks Empty, Empty outranks Error, and only two Success inputs give a Success. On error,
 * whatever maps are available are still packed into the result.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.apierror.ApiError
import app.apierror.Resource
import app.devices.DeviceItem
import app.alridor.GridSettingPhaseAssignmentConfiguration
import grid.settings.model.EnrichedGridSettingConfigurationState
import grid.settings.model.EnrichedGridSettingOptionsState
import app.device2.GarvaVoRequestType.ComponentId

/**
 * Combines two resources (configurations and options) to create a GridSettingPhaseAssignmentConfiguration.
 */
internal fun GridSettingPhaseSettingsViewModel.combineAssignmentConfigurations(
    devices: Set<DeviceItem>,
    configurationsState: Resource<*>,
    optionsState: Resource<*>
): Resource<*> {
    // Handle loading states
    if (configurationsState is Resource.Loading || optionsState is Resource.Loading) {
        // Returned without a value even if the other input already holds data.
        return Resource.Loading<Any?>()
    }

    // Handle empty states
    if (configurationsState is Resource.Empty || optionsState is Resource.Empty) {
        return Resource.Empty<Any?>()
    }

    // Handle both success
    if (configurationsState is Resource.Success && optionsState is Resource.Success) {
        val assignmentConfig = GridSettingPhaseAssignmentConfiguration(
            devices = devices,
            configsMap = configurationsState.value as Map<ComponentId, EnrichedGridSettingConfigurationState>,
            optionsMap = optionsState.value as Map<ComponentId, EnrichedGridSettingOptionsState>
        )
        return Resource.Success(assignmentConfig)
    }

    // Handle any error
    if (configurationsState is Resource.Error || optionsState is Resource.Error) {
        // Reached when one input is Error and the other is Success or Error. A null value becomes
        // an empty map, so the configuration can still be built.
        val configsMap =
            configurationsState.value as Map<ComponentId, EnrichedGridSettingConfigurationState>? ?: emptyMap()
        val optionsMap =
            optionsState.value as Map<ComponentId, EnrichedGridSettingOptionsState>? ?: emptyMap()

        val assignmentConfig = GridSettingPhaseAssignmentConfiguration(
            devices = devices,
            configsMap = configsMap,
            optionsMap = optionsMap
        )

        // The options error wins. If configurations failed with reason A and options with reason
        // B, the result carries B. Unknown is used only when neither Error supplies a reason.
        val error = (optionsState as? Resource.Error<*>)?.reason
            ?: (configurationsState as? Resource.Error<*>)?.reason
            ?: ApiError.Unknown.INSTANCE
        return Resource.Error(reason = error, value = assignmentConfig)
    }

    // Fallback error without reason or value
    return Resource.Error<Any?>()
}
