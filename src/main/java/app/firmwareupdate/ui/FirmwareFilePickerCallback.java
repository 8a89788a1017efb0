package app.firmwareupdate.ui;

import android.net.Uri;

import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateFragment;
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateViewModel;

import filepicker.ClickListener;

public final class FirmwareFilePickerCallback implements ClickListener {
    public final FirmwareUpdateFragment fragment;

    public FirmwareFilePickerCallback(FirmwareUpdateFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Runs when a file is picked; the URI's string form is pushed into the view model's status
     * state. No file picked (the picker closed): nothing changes.
     */
    @Override
    public final void onUriSelected(Object selected) {
        final Uri uri = (Uri)selected;
        final FirmwareUpdateViewModel viewModel = fragment.getViewModel();
        if (uri == null) return;
        viewModel.statusStateFactory.handleSelectedFile(String.valueOf(uri));
    }
}
