/*
 * Describes the firmware file a screen is holding: either a loaded file, nothing yet, or a load in
 * progress.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import firmware.update.FirmwareUpdateFile

sealed interface FirmwareUpdateFileState {

    /**
     * Only Value gives a non-null file. Empty and Loading both return null, so code that checks
     * just this property treats them the same.
     */
    val value: FirmwareUpdateFile?

    data class Value(override val value: FirmwareUpdateFile) : FirmwareUpdateFileState

    data object Empty : FirmwareUpdateFileState {
        override val value: FirmwareUpdateFile? = null
    }

    data object Loading : FirmwareUpdateFileState {
        override val value: FirmwareUpdateFile? = null
    }
}
