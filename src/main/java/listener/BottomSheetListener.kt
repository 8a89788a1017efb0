package listener

/** The device manager password sheets' events (written from its caller, DeviceManagerPasswordActions). */
interface BottomSheetListener {
    fun onCloseClick()
    fun navigateBack()
    fun showInfoSheet()
    fun onBackClick()
}
