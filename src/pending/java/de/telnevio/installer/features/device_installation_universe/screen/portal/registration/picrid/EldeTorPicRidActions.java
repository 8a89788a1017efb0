package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import picridscreen.PicRidClickListener;

/**
 * Forwards close clicks from the PicRid sheet to the fragment's view model.
 */
public final class EldeTorPicRidActions implements PicRidClickListener {
    public final EldeTorPicRidFragment fragment;

    public EldeTorPicRidActions(EldeTorPicRidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCloseClick() {
        // Closing hides the bottom sheet immediately with setState.
        EldeTorPicRidFragment.access$getViewModel(fragment).bottomSheet.setState(SheetState.Hidden.INSTANCE);
    }
}
