package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

import portal.registration.ui.PicRidUiState

/** The PIC/RID step's sheet actions (written from its caller, EldeTorPicRidScreen): submit the shown input, hide the sheet. */
interface FragmentNavCallback {
    fun onSubmitClick(input: PicRidUiState)
    fun onHideBottomSheetClick()
}
