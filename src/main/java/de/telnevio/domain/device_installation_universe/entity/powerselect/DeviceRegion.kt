package de.telnevio.domain.device_installation_universe.entity.powerselect

/** The regions a device model is sold in (the device information's regions: Japan, the US, the rest of the world). */
enum class DeviceRegion { JP, MOW, US }
