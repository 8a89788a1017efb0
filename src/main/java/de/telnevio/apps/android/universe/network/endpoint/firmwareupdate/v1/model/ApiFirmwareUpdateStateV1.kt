package de.telnevio.apps.android.universe.network.endpoint.firmwareupdate.v1.model

/** The device's update state in `GET api/v1/system/update` ("state"), by its name on the wire. */
enum class ApiFirmwareUpdateStateV1 {
    UPD_NONE,
    UPD_IDLE,
    UPD_RUNNING,
    UPD_WAIT_FOR_DELAYED_REBOOT,
    UPD_WAIT_FOR_IMMEDIATE_REBOOT,
}
