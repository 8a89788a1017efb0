/*
 * Combines three Resource states (power select status, energy request get and energy request list)
 * with the devices given at construction into one Resource of PowerSelectCombineConfiguration. The
 * checks run in a fixed order: any Loading, then any Empty, then the first two both Success, then
 * an Error in either of the first two.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.apierror.ApiError
import app.apierror.Resource
import app.devices.DeviceItem
import app.ui.upgrade.PowerSelectCombineConfiguration

internal class NorleToClassViewModelPowerSelectCombinedStateCombiner(
    private val devices: Set<DeviceItem>
) {
    suspend operator fun invoke(
        getPowerSelectStatus: Resource<*>,
        powerSelectGetEnergyRequestGet: Resource<*>,
        powerSelectGetEnergyRequestGetList: Resource<*>
    ) = when {
        // Loading is checked first, so a single Loading input hides errors in the others; for
        // example, status Error with get Loading yields Loading.
        getPowerSelectStatus is Resource.Loading ||
                powerSelectGetEnergyRequestGet is Resource.Loading ||
                powerSelectGetEnergyRequestGetList is Resource.Loading -> Resource.Loading(null)

        getPowerSelectStatus is Resource.Empty ||
                powerSelectGetEnergyRequestGet is Resource.Empty ||
                powerSelectGetEnergyRequestGetList is Resource.Empty -> Resource.Empty(null)

        getPowerSelectStatus is Resource.Success &&
                powerSelectGetEnergyRequestGet is Resource.Success -> {
            Resource.Success(
                PowerSelectCombineConfiguration(
                    deviceItems = devices,
                    getPowerSelectStatus = getPowerSelectStatus.value as Map<*, *>,
                    powerSelectGet = powerSelectGetEnergyRequestGet.value as Map<*, *>,
                    powerSelectGetList = powerSelectGetEnergyRequestGetList.value as List<*>?
                        ?: emptyList<Any?>()
                )
            )
        }

        getPowerSelectStatus is Resource.Error ||
                powerSelectGetEnergyRequestGet is Resource.Error -> {
            Resource.Error(
                // The energy request error wins over the status error
                reason = (powerSelectGetEnergyRequestGet as? Resource.Error<*>)?.reason
                    ?: if (getPowerSelectStatus is Resource.Error<*>) getPowerSelectStatus.reason else ApiError.Unknown,
                data = PowerSelectCombineConfiguration(
                    deviceItems = devices,
                    getPowerSelectStatus = getPowerSelectStatus.value as Map<*, *>? ?: emptyMap<Any?, Any?>(),
                    powerSelectGet = powerSelectGetEnergyRequestGet.value as Map<*, *>? ?: emptyMap<Any?, Any?>(),
                    powerSelectGetList = powerSelectGetEnergyRequestGetList.value as List<*>? ?: emptyList<Any?>()
                )
            )
        }

        else -> Resource.Error()
    }
}
