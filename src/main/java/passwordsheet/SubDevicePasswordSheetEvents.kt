package passwordsheet

/**
 * The sub-device password's failure sheet (SubDevicePasswordSheetCallbacks): try again, or hide it.
 * The screen names the same two: retry and hide.
 */
interface SubDevicePasswordSheetEvents {
    fun onConfirmClick()
    fun onDismissRequest()
    fun onSetPasswordFailedErrorSheetRetryClick() = onConfirmClick()
    fun onHideSheetClick() = onDismissRequest()
}
