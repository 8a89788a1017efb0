package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory;

import connectioncheck.ConnectionCheckInteractor;

import de.telnevio.apps.android.core.RefreshableImpl;

import flows.DataFlow;

import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

import app.refreshable.RefreshableFactory;

import results.ConnectionCheckFunction;

import scopes.FactoryScope;

import app.sheet.SheetStateHolder;

/**
 * Builds the firmware support state stream from a refreshable connection check and lets the sheet
 * holder react to each state.
 */
public final class ConnectionFirmwareSupportStateFactory {
    public final SheetStateHolder repository;
    public final RefreshableImpl refreshable;
    public final FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1 firmwareSupportStateFlow;

    public ConnectionFirmwareSupportStateFactory(ConnectionCheckInteractor interactor, SheetStateHolder repository,
            FactoryScope scope) {
        this.repository = repository;
        // The refreshable runs the connection check in the given scope; the flow below is derived
        // from its state, so it must exist before the mapping is built.
        refreshable = RefreshableFactory.create(scope, true, new ConnectionCheckFunction(interactor));
        // Refresh state mapped to ConnectionFirmwareSupportState, then passed to the sheet handler on each value
        DataFlow supportStates = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new ConnectionFirmwareSupportStateFactory$special$$inlined$map$1(refreshable.state));
        ConnectionFirmwareSupportStateFactory$handleSheetForFirmwareSupport$1 sheetHandler = new ConnectionFirmwareSupportStateFactory$handleSheetForFirmwareSupport$1(this,
                null);
        // The sheet handler runs as a side effect on every mapped state before collectors see it;
        // nothing is emitted until someone collects this flow.
        firmwareSupportStateFlow = new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(supportStates, sheetHandler);
    }
}
