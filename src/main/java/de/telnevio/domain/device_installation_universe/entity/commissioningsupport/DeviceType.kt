package de.telnevio.domain.device_installation_universe.entity.commissioningsupport

/** The device families whose model tags the remote configuration lists as supported for commissioning. */
enum class DeviceType {
    BattleCat,
    Lynx,
    Duncan,
}
