package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

import portal.registration.ui.PicRidUiState

/** The PIC/RID step's sheet actions (called by EldeTorPicRidScreen): submit the shown input, hide the sheet. */
interface FragmentNavCallback {
    fun onSubmitClick(input: PicRidUiState)
    fun onHideBottomSheetClick()
}
