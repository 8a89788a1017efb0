/*
 * Routes the connection overview's content events to the view model and to its state factories.
 * The continue, next-device and main-menu actions first pass through hasNoNetwork. When a
 * Connections body has no ready network, that check shows a no-network sheet and stops the action.
 * Continue then picks its route from the selftest result: cluster type loading when the device has
 * a local administrator, otherwise local administrator creation.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview

import app.apierror.Resource
import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState

/**
 * The connection overview's content callbacks (used by UniverseBrareDexScreen and the fragment). The view
 * model is read on each call.
 */
class BrareDexCallbacks(private val fragment: UniverseBrareDexFragment) {
    /**
     * A getter, so each call reads fragment.viewModel again; none of these methods may run before
     * the fragment's view model exists.
     */
    private val viewModel: UniverseBrareDexViewModel get() = fragment.viewModel

    /**
     * The login methods pass straight through to loginContentStateFactory, which holds the login
     * input state.
     */
    fun onUsernameChange(username: String) = viewModel.loginContentStateFactory.onUsernameChange(username)
    fun onPasswordChange(password: String) = viewModel.loginContentStateFactory.onPasswordChange(password)
    fun onLoginClick() = viewModel.loginContentStateFactory.onLoginClick()
    fun onLoginInputFocusChanged(hasFocus: Boolean, state: ConnectionBodyState.Login) =
        viewModel.loginContentStateFactory.onLoginInputFocusChanged(hasFocus, state)

    /**
     * These only forward the Connections state; whether anything opens depends on the factory's
     * handling of the Ethernet and Wi-Fi states.
     */
    fun onEthernetConnectionClick(state: ConnectionBodyState.Connections) = viewModel.postCommissioningStateFactory.onEthernetConnectionClick(state)
    fun onWifiConnectionClick(state: ConnectionBodyState.Connections) = viewModel.postCommissioningStateFactory.onWifiConnectionClick(state)

    fun onBackClick() = viewModel.onBackPressed()
    fun onCloseClick() = viewModel.goBackToMainMenu()

    /** A device without a network gets the sheet first; [sheet] is the one for this action. */
    private fun hasNoNetwork(state: ConnectionBodyState, sheet: SheetState.UniverseBrareDex.NoNetworkConfigured): Boolean {
        // Only a Connections body can count as having no network. Any other body state passes the
        // check and the action goes ahead.
        val noNetwork = state is ConnectionBodyState.Connections && !viewModel.postCommissioningStateFactory.isConnectionReady(state)
        // Showing the sheet is a side effect of the check, so it happens before the caller returns
        // early.
        if (noNetwork) viewModel.sheetController.setSheetState(sheet)
        return noNetwork
    }

    /** Commissioning goes on to the device's local administrator: its creation when it has none, else the cluster type. */
    fun onContinueClick(state: ConnectionBodyState) {
        // Continue is gated with the BackToMainMenu variant of the sheet, the same one the
        // main-menu action uses.
        if (hasNoNetwork(state, SheetState.UniverseBrareDex.NoNetworkConfigured.BackToMainMenu)) return
        // Only a Success whose value is true counts as having an administrator. Loading, an error,
        // or a null value all lead to CreateLocalAdminScreen, which is passed the commissioning
        // mode and false.
        val hasLocalAdmin = (viewModel.selftestCheckResult.value as? Resource.Success)?.value == true
        viewModel.navigator.navigate(
            if (hasLocalAdmin) UniverseNavigationRoute.DeviceInitializationRoute.ClusterTypeLoadScreen()
            else UniverseNavigationRoute.DeviceInitializationRoute.CreateLocalAdminScreen(viewModel.universeCommissioningMode, false),
        )
    }

    fun onNextDeviceClick(state: ConnectionBodyState) {
        // Next device uses the NextDevice variant, so the sheet can carry on to the next device
        // setup.
        if (!hasNoNetwork(state, SheetState.UniverseBrareDex.NoNetworkConfigured.NextDevice)) viewModel.systemTimeStateFactory.onSetupNextDevice()
    }

    fun onMainMenuClick(state: ConnectionBodyState) {
        if (!hasNoNetwork(state, SheetState.UniverseBrareDex.NoNetworkConfigured.BackToMainMenu)) viewModel.systemTimeStateFactory.onInitiateGoBackToMainMenu()
    }
}
