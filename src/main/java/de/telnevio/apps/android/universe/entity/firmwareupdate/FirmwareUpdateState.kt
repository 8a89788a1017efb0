package de.telnevio.apps.android.universe.entity.firmwareupdate

/** The device's firmware update state (FirmwareUpdateMapper): nothing running, installing, restarting. */
enum class FirmwareUpdateState {
    IDLE,
    RUNNING,
    REBOOT,
}
