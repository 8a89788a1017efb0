package activepower

/** The active power step's "Next" and the sheet's dismissal (called by EldeTorActivePowerCallbacks2). */
interface EldeTorActivePowerListener {
    fun onNextClick()
    fun onSheetDismissed()
}
