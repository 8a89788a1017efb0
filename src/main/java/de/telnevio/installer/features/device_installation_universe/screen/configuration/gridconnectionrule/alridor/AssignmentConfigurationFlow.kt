package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.apierror.Resource
import app.devices.DeviceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import app.devices.state

/**
 * Transforms a Resource containing devices into a Flow that provides
 * GridSettingPhaseAssignmentConfiguration updates by combining configuration and options.
 *
 * @param devicesResource The resource containing the set of device items
 * @param includeAdvancedOptions Whether to include advanced options
 * @return Flow of combined configuration and options for assignment phase
 */
internal fun GridSettingPhaseSettingsViewModel.assignmentConfigurationFlow(
    devicesResource: Resource<*>,
    includeAdvancedOptions: Boolean
): Flow<Resource<*>> {
    // Every state that still carries a device set keeps loading configurations for it; only states
    // without devices pass their own state through unchanged.
    return when (devicesResource) {
        is Resource.Success -> devicesConfigurationFlow(
            devices = devicesResource.value as Set<DeviceItem>,
            includeAdvancedOptions = includeAdvancedOptions
        )

        is Resource.Loading -> when (val devices = devicesResource.value) {
            is Any -> {
                // A loading resource with a previous device set still drives the data load, so the
                // view keeps updating during refreshes.
                devicesConfigurationFlow(
                    devices = devices as Set<DeviceItem>,
                    includeAdvancedOptions = includeAdvancedOptions
                )
            }

            else -> return flowOf(Resource.Loading<Any?>())
        }

        is Resource.Empty -> when (val devices = devicesResource.value) {
            is Any -> {
                devicesConfigurationFlow(
                    devices = devices as Set<DeviceItem>,
                    includeAdvancedOptions = includeAdvancedOptions
                )
            }

            else -> return flowOf(Resource.Empty<Any?>())
        }

        is Resource.Error -> when (val devices = devicesResource.value) {
            is Any -> {
                // An error with a cached device set still loads configurations; the device error
                // itself is then dropped in favour of the combined result.
                devicesConfigurationFlow(
                    devices = devices as Set<DeviceItem>,
                    includeAdvancedOptions = includeAdvancedOptions
                )
            }

            else -> return flowOf(
                Resource.Error<Any?>(
                    reason = devicesResource.reason,
                    throwable = devicesResource.throwable
                )
            )
        }
    }
}

/**
 * Creates a flow that combines configurations and options for the given devices.
 *
 * @param devices Set of devices to load configurations and options for
 * @param includeAdvancedOptions Whether to include advanced options
 * @return Flow of combined GridSettingPhaseAssignmentConfiguration
 */
private fun GridSettingPhaseSettingsViewModel.devicesConfigurationFlow(
    devices: Set<DeviceItem>,
    includeAdvancedOptions: Boolean
): Flow<Resource<*>> {
    // Component ids are taken in device order; the options use case gets them as a set, so
    // duplicates collapse there.
    val states = devices.map { it.state() }

    // Only the configurations flow is wrapped in transformUntilFirstValue; the options flow is
    // used as is.
    val configurationsFlow = transformUntilFirstValue(
        observeEnrichedGridSettingConfigurationUseCase.execute(
            states,
            includeAdvancedOptions
        )
    )

    val optionsFlow = getEnrichedGridSettingOptionsUseCase.execute(states.toSet())

    // combine emits only once both flows have produced a value, and then again on each later
    // emission of either.
    return configurationsFlow
        .combine(optionsFlow) { configurationsState, optionsState ->
            combineAssignmentConfigurations(devices, configurationsState, optionsState)
        }
}
