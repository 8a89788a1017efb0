package overviewlisteners

import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantOwnerRole

/**
 * The owner overview's content actions (implemented by
 * SystemOwnerOverviewActionsImpl): the e-mail typed, the role field opening the role choice, back, continue.
 */
interface EldeTorSystemOwnerOverviewScreenListener {
    fun onHelpClick()
    fun onOpenOwnerSheet()
    fun onEmailChanged(email: String)
    fun onBackPressed()
    fun onContinueClick()
    fun onEmailFocusChanged(isFocused: Boolean)
    fun onEmailChange(email: String) = onEmailChanged(email)

    /** The role field, showing [role], was clicked: the role choice opens. */
    fun onOwnerSelected(role: PlantOwnerRole) = onOpenOwnerSheet()
}

/** The owner overview's sheet actions: the role chosen, the sheet hidden, the failed check retried. */
interface OwnerSelectionActions {
    fun onContinueClick()
    fun onChangeOwnerClick()
    fun onOwnerSelected(owner: PlantOwnerRole)
    fun onHideSheetClick() = onChangeOwnerClick()
    fun onSetSystemOwnerRetryClick() = onContinueClick()
}
