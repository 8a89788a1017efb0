package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory;

import de.telnevio.apps.android.core.RefreshableImpl;

import deviceconfig.DeviceConfigHandler;

import flows.DataFlow;

import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

import app.refreshable.RefreshableFactory;

import results.DeviceConfigFunction;

import scopes.FactoryScope;

import app.sheet.SheetStateHolder;

import systemtime.SystemTimeRepository;

/**
 * Builds the system time check state stream from a refreshable device config read, with sheet and
 * auto navigation side effects.
 */
public final class ConnectionSystemTimeValidCheckStateFactory {
    public final SheetStateHolder repository;
    public final SystemTimeRepository systemTimeRepository;
    public final RefreshableImpl refreshable;
    public final FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1 systemTimeValidCheckStateFlow;

    public ConnectionSystemTimeValidCheckStateFactory(DeviceConfigHandler config, SheetStateHolder repository,
            SystemTimeRepository systemTimeRepository, FactoryScope scope) {
        this.repository = repository;
        this.systemTimeRepository = systemTimeRepository;
        refreshable = RefreshableFactory.create(scope, true, new DeviceConfigFunction(config));
        // Refresh state mapped to ConnectionSystemTimeValidCheckState, then passed to the sheet handler and the auto navigation handler
        DataFlow checkStates = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new ConnectionSystemTimeValidCheckStateFactory$special$$inlined$map$1(refreshable.state));
        ConnectionSystemTimeValidCheckStateFactory$handleSheetForSystemTimeCheck$1 sheetHandler = new ConnectionSystemTimeValidCheckStateFactory$handleSheetForSystemTimeCheck$1(this,
                null);
        // Order matters: the sheet handler runs first, then auto navigation, for every state, so
        // navigation sees a state whose sheet has already been updated.
        FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1 sheetHandledStates = new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(checkStates,
                sheetHandler);
        ConnectionSystemTimeValidCheckStateFactory$handleAutoNavigationForSystemTimeCheck$1 autoNavigationHandler = new ConnectionSystemTimeValidCheckStateFactory$handleAutoNavigationForSystemTimeCheck$1(this,
                null);
        // Collectors of this flow trigger both handlers; without a collector neither the sheet nor
        // navigation reacts.
        systemTimeValidCheckStateFlow = new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(sheetHandledStates, autoNavigationHandler);
    }
}
