/*
 * Turns the resource produced by combineAssignmentConfigurations into a resource of per-component
 * UI configs. It feeds the devices, configuration map and option map it carries, plus the given
 * phase assignments, to mapDevicesToConfigs. The resource kind is kept as it is, so Loading stays
 * Loading and Error keeps its reason and throwable; only the value is converted.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.apierror.Resource
import app.alridor.GridSettingPhaseAssignmentConfiguration
import app.mapping.devices.mapDevicesToConfigs
import app.callback.UiDeviceGridSettingPhaseConfig
import app.device2.GarvaVoRequestType.ComponentId
import app.gridsettings.model.GridSettingPhaseId

/**
 * Maps the assignments map to the configuration state, creating devices-to-configs UI models.
 *
 * @param assignments The assignments map
 * @param configurationsState The current state of the configuration (Success, Loading, Empty, or Error)
 * @return Resource with the mapped devices-to-configs models
 */
internal fun GridSettingPhaseSettingsViewModel.mapAssignmentsState(
    assignments: Map<ComponentId, GridSettingPhaseId>,
    configurationsState: Resource<*>
): Resource<Map<ComponentId, UiDeviceGridSettingPhaseConfig>> {
    // Every branch runs the same mapping. They differ only in which wrapper is rebuilt and whether
    // the value may be absent.
    return when (configurationsState) {
        is Resource.Success -> {
            // A Success is expected to carry a non-null GridSettingPhaseAssignmentConfiguration;
            // the cast throws otherwise.
            val assignmentConfig = configurationsState.value as GridSettingPhaseAssignmentConfiguration
            Resource.Success(
                value = mapDevicesToConfigs(
                    devices = assignmentConfig.devices,
                    configurations = assignmentConfig.configsMap,
                    options = assignmentConfig.optionsMap,
                    assignments = assignments
                )
            )
        }

        is Resource.Loading -> {
            // Loading may carry partial data. A null value stays null instead of being mapped.
            val assignmentConfig = configurationsState.value as GridSettingPhaseAssignmentConfiguration?
            Resource.Loading(
                value = assignmentConfig?.let {
                    mapDevicesToConfigs(
                        devices = it.devices,
                        configurations = it.configsMap,
                        options = it.optionsMap,
                        assignments = assignments
                    )
                }
            )
        }

        is Resource.Empty -> {
            val assignmentConfig = configurationsState.value as GridSettingPhaseAssignmentConfiguration?
            Resource.Empty(
                value = assignmentConfig?.let {
                    mapDevicesToConfigs(
                        devices = it.devices,
                        configurations = it.configsMap,
                        options = it.optionsMap,
                        assignments = assignments
                    )
                }
            )
        }

        is Resource.Error -> {
            // Error still maps any configuration it holds, such as the one
            // combineAssignmentConfigurations builds with empty maps for the failed side. This
            // lets the UI show partial data alongside the error.
            val assignmentConfig = configurationsState.value as GridSettingPhaseAssignmentConfiguration?
            Resource.Error(
                reason = configurationsState.reason,
                value = assignmentConfig?.let {
                    mapDevicesToConfigs(
                        devices = it.devices,
                        configurations = it.configsMap,
                        options = it.optionsMap,
                        assignments = assignments
                    )
                },
                throwable = configurationsState.throwable
            )
        }
    }
}
