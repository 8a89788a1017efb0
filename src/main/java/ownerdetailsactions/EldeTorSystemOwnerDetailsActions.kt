package ownerdetailsactions

/** The owner details screen's actions (DetailsActions and the screen's wrappers). */
interface EldeTorSystemOwnerDetailsActions {
    fun onContinueClick()
    fun hideBottomSheet()
    fun onLastNameChanged(lastName: String)
    fun onFirstNameChanged(firstName: String)
}
