package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

import androidx.compose.ui.focus.FocusState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import listeners.PicRidScreenEvents

/**
 * Routes every screen event to the fragment's view model, so reads happen at call time and need
 * the fragment attached.
 */
class EldeTorPicRidCallbacks(val fragment: EldeTorPicRidFragment) : PicRidScreenEvents {

    override fun dismissSheet() = fragment.viewModel.dismissSheet()

    override fun hideSheet() = fragment.viewModel.hideBottomSheet()

    override fun onRidChange(rid: String) = fragment.viewModel.onRidChange(rid)

    override fun onPicChange(pic: String) = fragment.viewModel.onPicChange(pic)

    // The form's focus changes need nothing: the fields are checked when submitted.
    fun onPicChangeFocusChanged(state: FocusState) = Unit

    fun onRidChangeFocusChanged(state: FocusState) = Unit

    /** The header's close asks to confirm leaving the installation (the installation's exit sheet). */
    fun onExit() = fragment.viewModel.sheetStateHandler.show(SheetState.Type.ExitConfirmation)

    /** The primary button checks the PIC and RID the form shows and submits them. */
    fun onSubmit() = fragment.viewModel.validatePicRid(fragment.viewModel.uiState.value.contentState.picRidUiState)
}
