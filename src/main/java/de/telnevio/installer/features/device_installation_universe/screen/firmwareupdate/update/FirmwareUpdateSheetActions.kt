package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update

/**
 * The firmware update sheet's actions that FirmwareUpdateRetryActions implements.
 */
interface FirmwareUpdateSheetActions {
    fun onBackClick()
    fun onCloseClick()
    fun onReconnectClick()
    fun onRetryClick()
    fun showSheet()
}
