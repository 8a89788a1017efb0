/*
 * Writes the constant power factor settings to the devices that support that mode, and restarts
 * the write whenever the device list changes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.common.factory

import app.digitaltwin.powerfactor.TorriLorFactorConstantModeData
import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation
import app.devices.DeviceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import app.ui.NumberFormatter
import app.apierror.Resource

/**
 * flatMapLatest cancels the write for the previous device set each time supportedParameters emits.
 * A Success with a null set is treated as an empty set, and the other statuses still write when
 * they carry devices.
 */
fun ConstPowerFactorSelectionStateHolder.submitParameters(
    excitation: TorriLorFactorConstantModeExcitation,
    powerFactor: Double,
): Flow<Resource<*>> = supportedParameters.flatMapLatest { currentData ->
    when (currentData) {
        is Resource.Success -> combineItems(currentData.value.orEmpty(), excitation, powerFactor)

        // Without device data the resource status is forwarded as is
        is Resource.Loading -> currentData.value?.let { data ->
            combineItems(data, excitation, powerFactor)
        } ?: flowOf(Resource.Loading(null))

        is Resource.Empty -> currentData.value?.let { data ->
            combineItems(data, excitation, powerFactor)
        } ?: flowOf(Resource.Empty(null))

        is Resource.Error -> currentData.value?.let { data ->
            combineItems(data, excitation, powerFactor)
        } ?: flowOf(Resource.Error<Any?>(reason = currentData.reason, throwable = currentData.throwable))
    }
}

/**
 * Every device id gets the same excitation and the power factor formatted by
 * NumberFormatter.format, and the map goes to parameterMapper.combine. Devices sharing an id keep
 * only the last entry.
 */
private fun ConstPowerFactorSelectionStateHolder.combineItems(
    items: Set<DeviceItem>,
    excitation: TorriLorFactorConstantModeExcitation,
    powerFactor: Double,
): Flow<Resource<*>> = parameterMapper.combine(
    items.associate { it.id to TorriLorFactorConstantModeData(excitation, NumberFormatter.format(powerFactor)) },
)
