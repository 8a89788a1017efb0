package navigation

/**
 * The system size step's screen events (implemented by the fragment's
 * EldeTorSystemSizeCallbacks): back, the sheet opened and the two values typed.
 */
interface PortalRegistrationSystemSizeNavigation {
    fun onBackClick()
    fun onShowBottomSheet()
    fun onPeakPowerChange(peakPower: String)
    fun onDcPowerInputMaxChange(dcPowerInputMax: String)
}
