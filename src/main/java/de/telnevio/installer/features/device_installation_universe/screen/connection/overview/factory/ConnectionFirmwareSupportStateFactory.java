/*
 * Turns the interactor's firmware-support check into a flow of ConnectionFirmwareSupportState
 * values. A sheet handler runs on each value before it reaches collectors. The check is wrapped in
 * a RefreshableImpl built with the Lazily sharing strategy and an idle initial state, and that
 * state is mapped, de-duplicated and then passed through onEach. Flows are cold, so the handler
 * does not run until state is collected.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory;

import check.ConnectionCheckInteractor;

import de.telnevio.apps.android.core.RefreshableImpl;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import app.apierror.ResourceState;
import app.submittable.RefreshableMapper;
import kotlinx.coroutines.flow.SharingStarted;

import kotlinx.coroutines.CoroutineScope;

import app.sheet.SheetStateHolder;

public final class ConnectionFirmwareSupportStateFactory {
    public final SheetStateHolder repository;
    public final RefreshableImpl refreshable;
    public final Flow<ConnectionFirmwareSupportState> state;

    public ConnectionFirmwareSupportStateFactory(ConnectionCheckInteractor interactor, SheetStateHolder repository,
            CoroutineScope scope) {
        this.repository = repository;
        // Only this supplier lambda keeps a reference to the interactor; the interactor is not
        // stored in a field.
        refreshable = new RefreshableImpl<>(true, scope, SharingStarted.Companion.getLazily(), new ResourceState.Idle<Boolean>(null), new RefreshableMapper<Boolean>(), () -> interactor.isFirmwareSupported());
        // Refresh state mapped to ConnectionFirmwareSupportState, then passed to the sheet handler on each value
        Flow<ConnectionFirmwareSupportState> supportStates = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new FirmwareSupportStateMapFlow(refreshable.getState()));
        kotlin.jvm.functions.Function2<ConnectionFirmwareSupportState, kotlin.coroutines.Continuation<? super Unit>, Object> sheetHandler = (value, continuation) -> {
                // The continuation is ignored and Unit is returned, so the handler runs
                // synchronously for each value and receives this factory as its second argument.
                HandleSheetForFirmwareSupportKt.handleSheetForFirmwareSupport(value, this); return Unit.INSTANCE; };
        state = kotlinx.coroutines.flow.FlowKt.onEach(supportStates, sheetHandler);
    }
}
