/*
 * Carries a firmware update status and action as an IllegalArgumentException without a message.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

class UnsupportedReduceException(
    val devicePreparationRunning: FirmwareUpdateStatus,
    val event: FirmwareUpdateAction,
) : IllegalArgumentException()
