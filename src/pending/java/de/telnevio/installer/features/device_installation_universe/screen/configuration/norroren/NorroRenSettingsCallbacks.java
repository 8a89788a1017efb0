package de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Lazy;

import norroren.callbacks.NorroRenListener;

/**
 * Bridges rapid-shutdown listener events to the fragment's view model; the view model is resolved
 * lazily on each call, so it must not run before the fragment's view model is available.
 */
public final class NorroRenSettingsCallbacks implements NorroRenListener {
    public final NorroRenSettingsFragment fragment;

    public NorroRenSettingsCallbacks(NorroRenSettingsFragment norroRenSettingsFragment) {
        this.fragment = norroRenSettingsFragment;
    }

    /**
     * Hiding the panel only emits a Hidden sheet state; no other view model state is touched.
     */
    @Override // norroren.callbacks.NorroRenListener
    public final void onHide() {
        ((NorroRenSettingsViewModel) ((Lazy) this.fragment.viewModel).getValue()).bottomSheetController.emitSheetState(SheetState.Hidden.INSTANCE);
    }

    @Override // norroren.callbacks.NorroRenListener
    public final void onShow() {
        ((NorroRenSettingsViewModel) ((Lazy) this.fragment.viewModel).getValue()).submittable.submit();
    }
}
