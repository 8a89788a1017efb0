/*
 * Closes the system name and location sheet by setting the bottom sheet of the fragment's view
 * model to Hidden. The fragment is kept, and its view model is reached through a static accessor
 * on each click.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import systemnamelocationscreen.SystemNameLocationClickListener;

public final class EldeTorSystemNameLocationActions implements SystemNameLocationClickListener {
    public final EldeTorSystemNameLocationFragment fragment;

    public EldeTorSystemNameLocationActions(EldeTorSystemNameLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCloseClick() {
        EldeTorSystemNameLocationFragment.access$getViewModel(fragment).bottomSheet.setState(SheetState.Hidden.INSTANCE);
    }
}
