/*
 * Maps the confirm, cancel and retry controls of the backup settings screen onto its view model:
 * confirm submits through the view model's submittable, while cancel and retry both only set the
 * sheet state to hidden, so retry starts no new attempt here.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import app.talvidor.TalviDorControls;

public final class BackupSettingsCallbacks implements TalviDorControls {
    public final BackupSettingsFragment fragment;

    public BackupSettingsCallbacks(BackupSettingsFragment backupSettingsFragment) {
        this.fragment = backupSettingsFragment;
    }

    @Override
    public final void confirm() {
        this.fragment.viewModelLazy.getValue().getSubmittable().submit();
    }

    @Override
    public final void cancel() {
        this.fragment.viewModelLazy.getValue().getSheetStateHolder().setState(SheetState.Hidden.INSTANCE);
    }

    @Override
    public final void retry() {
        this.fragment.viewModelLazy.getValue().getSheetStateHolder().setState(SheetState.Hidden.INSTANCE);
    }
}
