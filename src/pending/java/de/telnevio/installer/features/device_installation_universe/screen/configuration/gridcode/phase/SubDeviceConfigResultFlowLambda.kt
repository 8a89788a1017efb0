/*
 * Computes one device's config result and tags it with the device id, so that results from several
 * devices can later be merged into a map. The view model's mergeConfigResults does the work, given
 * the device model wrapped as Success, the serial number and needsInverterSelected set to false.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import config.DeviceConfigResult
import de.telnevio.apps.android.universe.entity.device.UniverseDevice
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import de.telnevio.apps.android.core.AppResult

internal class SubDeviceConfigResultFlowLambda(
    private val device: UniverseDevice,
    private val viewModel: AlriDorSettingsViewModel,
    private val deviceId: String
) {
    suspend operator fun invoke(
        phaseAssignmentResult: AppResult<*>,
        assignmentId: AppResult<*>,
        map: ImageIdentifier
    ): AppResult<Pair<String, DeviceConfigResult>> = viewModel.mergeConfigResults(
        phaseAssignmentResult = phaseAssignmentResult,
        assignmentId = assignmentId,
        deviceModelResult = AppResult.Success(device.model),
        map = map,
        deviceSerialNumber = device.serialNumber,
        needsInverterSelected = false
    )
        .let {
            // Each AppResult case keeps its state, and only a non-null value becomes a pair. For
            // example, Success(cfg) for device "A" becomes Success("A" to cfg), and Empty(null)
            // stays Empty(null). Failure keeps its error and data and receives the paired value as
            // progress.
            when (it) {
                is AppResult.Success -> AppResult.Success(deviceId to it.value)
                is AppResult.Empty -> AppResult.Empty(it.value?.let { value -> deviceId to value })
                is AppResult.Loading -> AppResult.Loading(it.value?.let { value -> deviceId to value })
                is AppResult.Failure -> AppResult.Failure(
                    cause = it.error,
                    progress = it.value?.let { value -> deviceId to value },
                    data = it.data
                )
            }
        }
}
