/*
 * Forwards the owner-selection sheet's actions to the fragment's view model. Continue submits, and
 * change-owner hides the sheet. Choosing an owner hides the sheet and copies the role into the
 * current content state. Every call casts the view model holder, and onOwnerSelected also casts
 * the screen state, so both must already have the expected types.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview

import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantOwnerRole
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.update
import overviewlisteners.OwnerSelectionActions
import overviewstate.OverviewScreenState

internal class OwnerSelectionActionsImpl(private val fragment: EldeTorSystemOwnerOverviewFragment) :
    OwnerSelectionActions {
    override fun onContinueClick() {
        fragment.viewModel().submittable.submit()
    }

    override fun onChangeOwnerClick() {
        fragment.viewModel().bottomSheetController.hide(SheetState.Hidden)
    }

    override fun onOwnerSelected(owner: PlantOwnerRole) {
        with(fragment.viewModel()) {
            bottomSheetController.hide(SheetState.Hidden)
            screenState.update {
                OverviewScreenState.Content(
                    contentState = (it as OverviewScreenState.Content).contentState.copy(plantOwnerRole = owner),
                )
            }
        }
    }

    /**
     * The cast throws ClassCastException if the holder contains any other view model type.
     */
    private fun EldeTorSystemOwnerOverviewFragment.viewModel() =
        viewModelHolder.value as EldeTorSystemOwnerOverviewViewModel
}
