package de.telnevio.data.device_installation_universe.datasource.deviceinformation.model

/** A region a device model of the firmware metadata (`deviceinformation`) is sold for. */
enum class LocalDeviceRegion {
    JP,
    MOW,
    US,
}
