/*
 * Click action that starts the log-sending verification. It launches a coroutine in the shared
 * view model's viewModelScope and returns Unit without waiting for it, so the work is cancelled if
 * that view model is cleared.
 */
package de.telnevio.installer.features.plantenergybalance.viewmodel;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerifyLogsOnSendAction implements Function0 {
    public final SharedViewModel viewModel;

    public VerifyLogsOnSendAction(SharedViewModel sharedViewModel) {
        this.viewModel = sharedViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SharedViewModel sharedViewModel = this.viewModel;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(sharedViewModel), null, new SharedViewModel$startVerifyIfUserAllowSendLogs$1$1(sharedViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
