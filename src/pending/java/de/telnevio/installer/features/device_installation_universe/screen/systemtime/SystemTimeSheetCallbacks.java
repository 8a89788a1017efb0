package de.telnevio.installer.features.device_installation_universe.screen.systemtime;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Lazy;

import systemtimesheet.SystemTimeSheetListener;

/**
 * Forwards system-time sheet events to the fragment's view model, resolved lazily on each call.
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
        SystemTimeViewModel value = (SystemTimeViewModel) ((Lazy) this.fragment.viewModel).getValue();
        value.sheetState.set(SheetState.Hidden.INSTANCE);
        value.navigator.navigateUp();
    }

    @Override // systemtimesheet.SystemTimeSheetListener
    public final void onDismissRequest() {
        ((SystemTimeViewModel) ((Lazy) this.fragment.viewModel).getValue()).sheetState.set(SheetState.Hidden.INSTANCE);
    }

    /**
     * Reconnecting runs as a coroutine in the view model scope, so it is cancelled when the view
     * model is cleared.
     */
    @Override // systemtimesheet.SystemTimeSheetListener
    public final void onConnectionLostErrorReconnectClick() {
        SystemTimeViewModel value = (SystemTimeViewModel) ((Lazy) this.fragment.viewModel).getValue();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(value), null, new SystemTimeViewModel$onConnectionLostErrorReconnectClick$1(value, null), 3);
    }

    @Override // systemtimesheet.SystemTimeSheetListener
    public final void onAlternativeActionClick() {
        // Hides the sheet, then navigates through the fallback navigator instead of going back.
        SystemTimeViewModel value = (SystemTimeViewModel) ((Lazy) this.fragment.viewModel).getValue();
        value.sheetState.set(SheetState.Hidden.INSTANCE);
        value.navigator.fallbackNavigator.navigate();
    }

    @Override // systemtimesheet.SystemTimeSheetListener
    public final void onMoreInfoClick() {
        // Closes the current sheet and queues a default sheet through pendingSheet, so the new
        // sheet follows the hidden one rather than replacing it in place.
        SystemTimeViewModel value = (SystemTimeViewModel) ((Lazy) this.fragment.viewModel).getValue();
        value.sheetState.set(SheetState.Hidden.INSTANCE);
        value.pendingSheet.emit(SheetState.Visible.Default.INSTANCE);
    }

    @Override // systemtimesheet.SystemTimeSheetListener
    public final void onRetryClick() {
        ((SystemTimeViewModel) ((Lazy) this.fragment.viewModel).getValue()).retryAction.run();
    }
}
