/*
 * Wraps CheckSystemTimeValidUseCase.execute in a RefreshableImpl and exposes its results as a flow
 * of ConnectionSystemTimeValidCheckState. Each distinct value passes through two onEach stages in
 * a fixed order: HandleSheetForSystemTimeCheck first, then HandleAutoNavigationForSystemTimeCheck.
 * Both handlers are given this factory, which exposes its SheetStateHolder and ScreenNavigator2 as
 * public fields.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory;

import de.telnevio.apps.android.core.RefreshableImpl;

import de.telnevio.domain.device_installation_universe.interactor.time.CheckSystemTimeValidUseCase;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import app.apierror.ResourceState;
import app.submittable.RefreshableMapper;
import kotlinx.coroutines.flow.SharingStarted;

import kotlinx.coroutines.CoroutineScope;

import app.sheet.SheetStateHolder;

import app.navigation2.ScreenNavigator2;

public final class ConnectionSystemTimeValidCheckStateFactory {
    public final SheetStateHolder repository;
    public final ScreenNavigator2 systemTimeRepository;
    public final RefreshableImpl refreshable;
    public final Flow<ConnectionSystemTimeValidCheckState> state;

    public ConnectionSystemTimeValidCheckStateFactory(CheckSystemTimeValidUseCase config, SheetStateHolder repository,
            ScreenNavigator2 systemTimeRepository, CoroutineScope scope) {
        this.repository = repository;
        this.systemTimeRepository = systemTimeRepository;
        // The use case is reached only through this supplier lambda and is not kept in a field.
        refreshable = new RefreshableImpl<>(true, scope, SharingStarted.Companion.getLazily(), new ResourceState.Idle<Boolean>(null), new RefreshableMapper<Boolean>(), () -> config.execute());
        // Refresh state mapped to ConnectionSystemTimeValidCheckState, then passed to the sheet handler and the auto navigation handler
        Flow<ConnectionSystemTimeValidCheckState> checkStates = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new SpecialSystemTimeMapFlow(refreshable.getState()));
        HandleSheetForSystemTimeCheck sheetHandler = new HandleSheetForSystemTimeCheck(this);
        // distinctUntilChanged comes before both handlers, so two equal results in a row, such as
        // Success(true) then Success(true), reach the handlers only once.
        Flow<ConnectionSystemTimeValidCheckState> sheetHandledStates = kotlinx.coroutines.flow.FlowKt.onEach(checkStates,
                sheetHandler);
        HandleAutoNavigationForSystemTimeCheck autoNavigationHandler = new HandleAutoNavigationForSystemTimeCheck(this);
        // The navigation handler sees each value only after the sheet handler has returned for it.
        // Swapping these two onEach calls would reverse that order.
        state = kotlinx.coroutines.flow.FlowKt.onEach(sheetHandledStates, autoNavigationHandler);
    }
}
