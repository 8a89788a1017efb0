package preparationscreen

/**
 * The portal registration preparation's sheet actions (implemented by
 * EldeTorPreparationActions, called by the screen).
 */
interface EldeTorSheetClickListener {
    fun onBackClick()
    fun onCloseSheetClick()
    fun onRetryPreRegistrationCheckClick()
    fun onSheetSwitchClick()
}

/**
 * The portal registration preparation's content actions (implemented by
 * EldeTorPreparationSheetActions, called by the screen's top bar).
 */
interface EldeTorContentClickListener {
    fun onBackClick()
    fun onShowSheetClick()
}
