package systemtimesheet

/** The clicks of the system time screen's sheets (SystemTimeSheetCallbacks). */
interface SystemTimeSheetListener {
    fun onLeaveClick()
    fun onDismissRequest()
    fun onConnectionLostErrorReconnectClick()
    fun onAlternativeActionClick()
    fun onMoreInfoClick()
    fun onRetryClick()
}
