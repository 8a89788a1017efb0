package listener

/** The device manager password sheets' events (DeviceManagerPasswordActions). */
interface BottomSheetListener {
    fun onCloseClick()
    fun navigateBack()
    fun showInfoSheet()
    fun onBackClick()
}
