/*
 * Maps each button and sheet event of the connection overview to calls on the fragment's view
 * model, which is looked up on every call through viewModelOf or the fragment's lazy. Several
 * events share a target. Cancel, reconnect and stop search hide the sheet. Close, restart and
 * start search call toggleSelftestRunning. Finish and skip run back handling. Troubleshoot,
 * recheck and info sheet call goBackToMainMenu2. Other events reach into parts of the view model:
 * the selftest and system time state factories, and, for help, the commissioning session and
 * navigator.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview;

import braredex.UniverseBrareDexCallbacks;

import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory.ConnectionSystemTimeValidCheckStateFactory;

import kotlin.Lazy;

import app.navigation2.UniverseNavigationRoute;

/**
 * Callbacks implementation that delegates actions to the view model of {@link UniverseBrareDexFragment}.
 *
 * <p>Acts as a bridge between composable callbacks and the view model layer,
 * translating user interactions into state updates and navigation actions.</p>
 */
public final class UniverseBrareDexFragmentCallbacks implements UniverseBrareDexCallbacks {

    /**
     * Reference to the hosting fragment for view model access.
     */
    public final UniverseBrareDexFragment fragment;

    /**
     * Creates a new callbacks instance.
     *
     * @param fragment the fragment whose view model receives the connection overview interactions
     */
    public UniverseBrareDexFragmentCallbacks(final UniverseBrareDexFragment fragment) {
        // Each event reads the view model through this fragment, so the fragment's view model must
        // be obtainable whenever any callback fires.
        this.fragment = fragment;
    }

    @Override
    public final void onCancelClick() {
        final UniverseBrareDexViewModel viewModel = UniverseBrareDexFragment.viewModelOf(fragment);
        // Cancel, reconnect and stop search all end in this same call.
        viewModel.hideSheet();
    }

    @Override
    public final void onFinishClick() {
        final UniverseBrareDexViewModel viewModel = UniverseBrareDexFragment.viewModelOf(fragment);
        // Finish and skip both run only the view model's back handling.
        viewModel.onBackPressed();
    }

    @Override
    public final void onCloseClick() {
        final UniverseBrareDexViewModel viewModel = UniverseBrareDexFragment.viewModelOf(fragment);
        // Close, restart and start search all invoke this one method, so they behave the same.
        viewModel.toggleSelftestRunning();
    }

    @Override
    public final void onDeviceSelected() {
        // The view model is taken straight from the lazy here to reach its selftestStateFactory.
        final ConnectionSystemTimeValidCheckStateFactory factory = ((UniverseBrareDexViewModel) ((Lazy) fragment.viewModelLazy)
                .getValue()).selftestStateFactory;
        // The sheet is hidden before execute is called, so the selftest starts with the sheet
        // already in the hidden state.
        factory.sheetStateHolder.setState(SheetState.Hidden.INSTANCE);
        factory.selftest.execute();
    }

    @Override
    public final void onTroubleshootClick() {
        final UniverseBrareDexViewModel viewModel = UniverseBrareDexFragment.viewModelOf(fragment);
        // Troubleshoot, recheck and info sheet share this target.
        viewModel.goBackToMainMenu2();
    }

    @Override
    public final void onRetryClick() {
        final UniverseBrareDexViewModel viewModel = (UniverseBrareDexViewModel) ((Lazy) fragment.viewModelLazy).getValue();
        // Retry, done and cancel connection go to the system time state factory rather than to a
        // view model method.
        viewModel.systemTimeStateFactory.retry();
    }

    @Override
    public final void onDoneClick() {
        final UniverseBrareDexViewModel viewModel = (UniverseBrareDexViewModel) ((Lazy) fragment.viewModelLazy).getValue();
        viewModel.systemTimeStateFactory.confirm();
    }

    @Override
    public final void onSkipClick() {
        final UniverseBrareDexViewModel viewModel = UniverseBrareDexFragment.viewModelOf(fragment);
        viewModel.onBackPressed();
    }

    @Override
    public final void onReconnectClick() {
        final UniverseBrareDexViewModel viewModel = UniverseBrareDexFragment.viewModelOf(fragment);
        viewModel.hideSheet();
    }

    @Override
    public final void onRestartClick() {
        final UniverseBrareDexViewModel viewModel = UniverseBrareDexFragment.viewModelOf(fragment);
        viewModel.toggleSelftestRunning();
    }

    @Override
    public final void onCancelConnectionClick() {
        final UniverseBrareDexViewModel viewModel = (UniverseBrareDexViewModel) ((Lazy) fragment.viewModelLazy).getValue();
        viewModel.systemTimeStateFactory.cancel();
    }

    @Override
    public final void onStopSearchClick() {
        final UniverseBrareDexViewModel viewModel = UniverseBrareDexFragment.viewModelOf(fragment);
        viewModel.hideSheet();
    }

    @Override
    public final void onStartSearchClick() {
        final UniverseBrareDexViewModel viewModel = UniverseBrareDexFragment.viewModelOf(fragment);
        viewModel.toggleSelftestRunning();
    }

    @Override
    public final void onRecheckClick() {
        final UniverseBrareDexViewModel viewModel = UniverseBrareDexFragment.viewModelOf(fragment);
        viewModel.goBackToMainMenu2();
    }

    @Override
    public final void onHelpClick() {
        final UniverseBrareDexViewModel viewModel = (UniverseBrareDexViewModel) ((Lazy) fragment.viewModelLazy).getValue();
        // The steps run in a fixed order: the commissioning session is reset first, then back
        // handling runs, then a new NextStep route is sent to the navigator.
        viewModel.commissioning.session.reset();
        viewModel.onBackPressed();
        final UniverseCommissioningMode.Companion companion = UniverseCommissioningMode.Companion;
        final UniverseNavigationRoute.Commissioning.NextStep route = new UniverseNavigationRoute.Commissioning.NextStep();
        viewModel.navigator.navigate(route);
    }

    @Override
    public final void onInfoSheetClick() {
        final UniverseBrareDexViewModel viewModel = UniverseBrareDexFragment.viewModelOf(fragment);
        viewModel.goBackToMainMenu2();
    }

    @Override
    public final void onRefreshClick() {
        final UniverseBrareDexViewModel viewModel = UniverseBrareDexFragment.viewModelOf(fragment);
        // Refresh combines two targets, running back handling first and then goBackToMainMenu2.
        viewModel.onBackPressed();
        viewModel.goBackToMainMenu2();
    }
}
