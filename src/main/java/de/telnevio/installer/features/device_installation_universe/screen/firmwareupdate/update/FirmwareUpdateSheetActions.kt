package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update

/**
 * The firmware update sheet's actions that FirmwareUpdateRetryActions implements (written from it;
 * firmware.update.FirmwareUpdateSheetActions is another version's: connected, disconnected, error,
 * retry, dismiss).
 */
interface FirmwareUpdateSheetActions {
    fun onBackClick()
    fun onCloseClick()
    fun onReconnectClick()
    fun onRetryClick()
    fun showSheet()
}
