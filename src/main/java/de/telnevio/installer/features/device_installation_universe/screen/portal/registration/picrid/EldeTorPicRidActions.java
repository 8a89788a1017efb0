/*
 * Turns clicks on the PicRid screen into view model calls. Submit hands the entered PicRidUiState
 * to validatePicRid, while the close and hide-sheet clicks both set the sheet state handler to
 * Hidden.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import listeners.PicRidClickListener;
import portal.registration.ui.PicRidUiState;

public final class EldeTorPicRidActions implements PicRidClickListener, FragmentNavCallback {
    public final EldeTorPicRidFragment fragment;

    public EldeTorPicRidActions(EldeTorPicRidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCloseClick() {
        fragment.getViewModel().getSheetStateHandler().setState(SheetState.Hidden.INSTANCE);
    }

    @Override
    public final void onSubmitClick(PicRidUiState input) {
        fragment.getViewModel().validatePicRid(input);
    }

    @Override
    public final void onHideBottomSheetClick() {
        // This delegates to onCloseClick so that both ways of hiding the sheet stay identical.
        onCloseClick();
    }
}
