package sizecontract

/**
 * The system size step's sheet actions (implemented by EldeTorSystemSizeActions):
 * continue from the sheet, or hide it.
 */
interface EldeTorSystemSizeCallbacks {
    fun onContinue()
    fun hideSheet()
}
