/*
 * Stores the firmware update status in the SavedStateHandle under one fixed key, so it can be read
 * back after process recreation.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import androidx.lifecycle.SavedStateHandle

internal suspend fun saveFirmwareUpdateStatus(
    firmwareUpdateStatus: FirmwareUpdateStatus,
    savedStateHandle: SavedStateHandle,
) {
    savedStateHandle.set("saved_state.firmware_update_status_state_factory.firmware_update_status", firmwareUpdateStatus)
}
