package passwordsheet

/**
 * The sub-device password's failure sheet (SubDevicePasswordSheetCallbacks): try again, or hide it.
 * Written from its callers (the screen names the same two as retry and hide).
 */
interface SubDevicePasswordSheetEvents {
    fun onConfirmClick()
    fun onDismissRequest()
    fun onSetPasswordFailedErrorSheetRetryClick() = onConfirmClick()
    fun onHideSheetClick() = onDismissRequest()
}
