package contract

/**
 * The portal registration's active power step: its close, the sheet's dismissal and the two value
 * changes (called by EldeTorActivePowerCallbacks).
 */
interface PortalRegistrationActivePowerActions {
    fun onCloseClick()
    fun onSheetDismiss()
    fun onPercentChanged(percentValue: String)
    fun onMaxValueChanged(maxValueInKw: String)
}
