/*
 * Turns a resource of PowerSelectCombineConfiguration into a resource of the map from
 * buildPowerSelectMap. The map is built from the configuration's devices, configs, options and
 * region tag names, plus the selected power class per model tag and the device model choice. Every
 * branch passes the same six arguments in the same order; only the wrapping kind differs.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.apierror.Resource
import mapping.buildPowerSelectMap
import app.ui.upgrade.PowerSelectCombineConfiguration

/**
 * Maps the combined power select state to the power select map, keeping the resource state.
 */
internal class PowerSelectMapFlow {
    /**
     * Both maps are passed through to buildPowerSelectMap untouched.
     */
    operator fun invoke(
        modelTagToSelectedPowerClass: Map<*, *>,
        state: Resource<PowerSelectCombineConfiguration>,
        deviceModelChoice: Map<*, *>,
    ): Resource<*> = when (state) {
        is Resource.Success -> {
            val config = state.value
            // Success always holds a configuration, so the map is always built here.
            Resource.Success(
                buildPowerSelectMap(
                    config.devices,
                    config.configsMap,
                    config.optionsMap,
                    config.modelTagNamesForRegion,
                    modelTagToSelectedPowerClass,
                    deviceModelChoice,
                ),
            )
        }
        is Resource.Loading -> {
            val config = state.value
            Resource.Loading(
                config?.let {
                    buildPowerSelectMap(
                        it.devices,
                        it.configsMap,
                        it.optionsMap,
                        it.modelTagNamesForRegion,
                        modelTagToSelectedPowerClass,
                        deviceModelChoice,
                    )
                },
            )
        }
        is Resource.Empty -> {
            val config = state.value
            Resource.Empty(
                config?.let {
                    buildPowerSelectMap(
                        it.devices,
                        it.configsMap,
                        it.optionsMap,
                        it.modelTagNamesForRegion,
                        modelTagToSelectedPowerClass,
                        deviceModelChoice,
                    )
                },
            )
        }
        is Resource.Error -> {
            val config = state.value
            // Reason and throwable are carried over unchanged around the rebuilt map.
            Resource.Error(
                state.reason,
                config?.let {
                    buildPowerSelectMap(
                        it.devices,
                        it.configsMap,
                        it.optionsMap,
                        it.modelTagNamesForRegion,
                        modelTagToSelectedPowerClass,
                        deviceModelChoice,
                    )
                },
                state.throwable,
            )
        }
    }
}
