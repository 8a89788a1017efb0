package firmwareupdate

/** The firmware update screen's actions that FirmwareUpdateActions implements. */
interface FirmwareUpdateCallbacks {
    fun clearErrorState()
    fun onBackClick()
    fun onCancelUpdateClick()
    fun onCloseClick()
    fun onRetryClick()
    fun onSheetDismiss()
}
