/*
 * Turns the feature set and the configuration resource into a Boolean resource that says whether a
 * matching feed-in meter exists, keeping the resource's state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import energymeter.findMatchingMeter
import featurecheck.hasBatteryBackup
import featurecheck.hasEnergyManagement
import domain.features.SupportedFeatures
import pcc.config.PccConfigState
import app.apierror.Resource

/**
 * Function for mapping [SupportedFeatures], [PccConfigState], and a Boolean (reserve-support)
 * flow into a single [Resource] indicating whether a feed-in meter was found.
 */
internal class ReserveFlowFunction :
    suspend (SupportedFeatures, Pair<Resource<PccConfigState>, Boolean>) -> Resource<Boolean> {
    override suspend fun invoke(
        features: SupportedFeatures,
        pair: Pair<Resource<PccConfigState>, Boolean>,
    ): Resource<Boolean> {
        val (config, backupReserveSupported) = pair
        // True only when energy management, battery backup and reserve support are all present and
        // findMatchingMeter finds a meter in a non-null feed-in channel set; otherwise false.
        val checkEnergyMeter = { value: PccConfigState? ->
            if (features.hasEnergyManagement && features.hasBatteryBackup && backupReserveSupported) {
                val meters = value?.pccConfig?.feedInChannelSet
                if (meters != null) findMatchingMeter(meters) != null else false
            } else {
                false
            }
        }
        // Error, Empty and Loading keep a null value as null rather than false; Success always
        // computes. Example: Loading(null) stays Loading(null), while Success with backup
        // unsupported becomes Success(false).
        return when (config) {
            is Resource.Error -> Resource.Error(config.error, config.value?.let { checkEnergyMeter(it) }, config.details)
            is Resource.Empty -> Resource.Empty(value = config.value?.let { checkEnergyMeter(it) })
            is Resource.Success -> Resource.Success(value = checkEnergyMeter(config.value))
            is Resource.Loading -> Resource.Loading(value = config.value?.let { checkEnergyMeter(it) })
        }
    }
}
