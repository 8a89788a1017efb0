package de.telnevio.installer.features.device_installation_universe.navigation.entity

/**
 * Why the device installation flow was started: the four home menu entries put one of these in
 * the intent extra `nav.arg.universe.commissioning.mode` (Commissioning when absent).
 *
 * Declaration order matters: the first mode (full commissioning) is the one whose flow asks before
 * it is left (CommissioningUtils.isEnabled is false only for it), and the second (the network check
 * before commissioning) is the one whose connection overview offers "next device" and "main menu".
 */
enum class UniverseCommissioningMode {
    Commissioning,
    PreCommissioningNetwork,
    Selftest,
    FirmwareUpdate,
    ;

    companion object
}
