package de.telnevio.installer.features.device_installation_universe.screen.systemtime;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import systemtimesheet.SystemTimeSheetListener;

/**
 * Forwards system-time sheet events to the fragment's view model, resolved on each call.
 */
public final class SystemTimeSheetCallbacks implements SystemTimeSheetListener {
    public final SystemTimeFragment fragment;

    public SystemTimeSheetCallbacks(SystemTimeFragment systemTimeFragment) {
        this.fragment = systemTimeFragment;
    }

    @Override // systemtimesheet.SystemTimeSheetListener
    public final void onLeaveClick() {
        // The sheet is hidden before navigating up, unlike the self-test sheet, which hides it
        // afterwards.
        SystemTimeViewModel viewModel = this.fragment.getViewModel();
        viewModel.getNavigator().setSheetState(SheetState.Hidden.INSTANCE);
        viewModel.getEventChannel().navigateBack();
    }

    @Override // systemtimesheet.SystemTimeSheetListener
    public final void onDismissRequest() {
        this.fragment.getViewModel().getNavigator().setSheetState(SheetState.Hidden.INSTANCE);
    }

    /**
     * Reconnecting runs as a coroutine in the view model scope, so it is cancelled when the view
     * model is cleared.
     */
    @Override // systemtimesheet.SystemTimeSheetListener
    public final void onConnectionLostErrorReconnectClick() {
        SystemTimeViewModel viewModel = this.fragment.getViewModel();
        viewModel.onConnectionLostErrorReconnectClick();
    }

    @Override // systemtimesheet.SystemTimeSheetListener
    public final void onAlternativeActionClick() {
        // Hides the sheet, then leaves the installation instead of going back.
        SystemTimeViewModel viewModel = this.fragment.getViewModel();
        viewModel.getNavigator().setSheetState(SheetState.Hidden.INSTANCE);
        viewModel.getEventChannel().exit();
    }

    @Override // systemtimesheet.SystemTimeSheetListener
    public final void onMoreInfoClick() {
        // Closes the current sheet, then shows the default sheet.
        SystemTimeViewModel viewModel = this.fragment.getViewModel();
        viewModel.getNavigator().setSheetState(SheetState.Hidden.INSTANCE);
        viewModel.getNavigator().setSheetState(SheetState.Visible.Default.INSTANCE);
    }

    @Override // systemtimesheet.SystemTimeSheetListener
    public final void onRetryClick() {
        this.fragment.getViewModel().getStatusStateFactory().retry();
    }

    /** The set-time error sheet's retry: writes the phone's time again. */
    public final void onSetTimeErrorRetryClick() {
        onRetryClick();
    }

    /** The error sheets' main menu: hides the sheet and leaves the installation. */
    public final void onSetTimeErrorMainMenuClick() {
        onAlternativeActionClick();
    }

    /** The login error sheet's retry: the same as the set-time retry. */
    public final void onLoginErrorRetryClick() {
        onRetryClick();
    }

    /** The connection-lost sheet's close: leaves the installation. */
    public final void onConnectionLostErrorCloseCommissioningClick() {
        onAlternativeActionClick();
    }

    public final void onHideSheetClick() {
        onDismissRequest();
    }
}
