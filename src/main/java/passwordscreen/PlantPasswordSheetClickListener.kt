package passwordscreen

/**
 * The plant password step's sheet (EldeTorPlantPasswordBottomSheet and
 * EldeTorPlantPasswordActions): retry of the failed check, and the sheet closed.
 */
interface PlantPasswordSheetClickListener {
    fun onPreRegistrationFailedWarningSheetRetryClick()

    fun onHideSheetClick()
}
