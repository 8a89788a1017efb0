package preparationscreen

/**
 * The portal registration preparation's sheet actions (written from its implementation,
 * EldeTorPreparationActions, and the screen that calls them).
 */
interface EldeTorSheetClickListener {
    fun onBackClick()
    fun onCloseSheetClick()
    fun onRetryPreRegistrationCheckClick()
    fun onSheetSwitchClick()
}

/**
 * The portal registration preparation's content actions (written from its implementation,
 * EldeTorPreparationSheetActions, and the screen's top bar that calls them).
 */
interface EldeTorContentClickListener {
    fun onBackClick()
    fun onShowSheetClick()
}
