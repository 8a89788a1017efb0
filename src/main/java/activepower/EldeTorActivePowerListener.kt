package activepower

/** The active power step's "Next" and the sheet's dismissal (written from its caller, EldeTorActivePowerCallbacks2). */
interface EldeTorActivePowerListener {
    fun onNextClick()
    fun onSheetDismissed()
}
