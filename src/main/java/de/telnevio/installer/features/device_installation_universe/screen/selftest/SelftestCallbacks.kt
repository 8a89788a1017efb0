/*
 * Callbacks for the self-test screen's buttons and for its bottom sheet; SelftestFragment
 * implements both and passes itself to the screen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.selftest

/** The self-test screen's actions. */
interface SelftestScreenCallbacks {
    fun onBackClick()
    fun onCloseClick()
    fun onMainMenuClick()
    fun onStartSelftestClick()
    fun onRepeatTestClick()
    fun onDownloadPdfClick()
}

/** The self-test sheet's actions. */
interface SelftestSheetClickListener {
    fun onRerunTestClick()
    fun onCancelClick()
    fun onHideSheetClick()
}
