package firmwareupdate

import de.telnevio.apps.android.universe.entity.firmwareupdate.FirmwareUpdateState

/**
 * Holds the firmware update configuration, consisting of the [state] of the firmware update and a list
 * of [susyIds].
 */
data class FirmwareUpdateConfiguration(val state: FirmwareUpdateState, val susyIds: List<String>)
