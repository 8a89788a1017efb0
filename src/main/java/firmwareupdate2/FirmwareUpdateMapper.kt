/*
 * Converts firmware update properties into a domain configuration, or returns null when the state
 * or susyIds are missing. The five API states collapse into three domain states: NONE and IDLE
 * become IDLE, both reboot waits become REBOOT, and RUNNING stays RUNNING.
 */
package firmwareupdate2

import de.telnevio.apps.android.universe.entity.firmwareupdate.FirmwareUpdateState
import de.telnevio.apps.android.universe.network.endpoint.firmwareupdate.v1.model.ApiFirmwareUpdateStateV1
import firmwareupdate.FirmwareUpdateConfiguration
import firmwareupdate3.FirmwareUpdatePropertiesV1

fun FirmwareUpdatePropertiesV1.toDomain(): FirmwareUpdateConfiguration? {
    // The locals shadow the nullable properties, so the non-null values are used below.
    val state = state ?: return null
    val susyIds = susyIds ?: return null

    return FirmwareUpdateConfiguration(
        when (state) {
            ApiFirmwareUpdateStateV1.UPD_NONE, ApiFirmwareUpdateStateV1.UPD_IDLE -> FirmwareUpdateState.IDLE
            ApiFirmwareUpdateStateV1.UPD_WAIT_FOR_DELAYED_REBOOT, ApiFirmwareUpdateStateV1.UPD_WAIT_FOR_IMMEDIATE_REBOOT -> FirmwareUpdateState.REBOOT
            ApiFirmwareUpdateStateV1.UPD_RUNNING -> FirmwareUpdateState.RUNNING
        },
        susyIds
    )
}
