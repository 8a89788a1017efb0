/*
 * Implements ConnectionBodyView by forwarding every callback to the fragment's view model. Some
 * callbacks act on the connection or navigation, and others edit the login credentials. The
 * overview callbacks act only on ConnectionBodyState.Overview and ignore every other state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview

import app.apierror.Resource
import app.connection.view.ConnectionBodyView
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState
import kotlinx.coroutines.flow.update
import app.navigation2.UniverseNavigationRoute

class BrareDexCallbacks(
    private val fragment: UniverseBrareDexFragment,
) : ConnectionBodyView {

    /**
     * Read through the fragment on each call, with no reference held here.
     */
    private val viewModel: UniverseBrareDexViewModel
        get() = fragment.viewModel

    /**
     * Cancels the device connection first, then navigates back.
     */
    override fun showProgress() {
        viewModel.apply {
            connectionHandler.deviceConnector.cancel()
            navigator.goBack()
        }
    }

    override fun hideProgress() {
        viewModel.onBackPressed()
    }

    override fun onConnect() {
        viewModel.loginContentStateFactory.loginHandler.connect()
    }

    /**
     * Copies the credentials with only the username replaced; update retries if the value changed
     * concurrently.
     */
    override fun onHostChanged(username: String) {
        viewModel.loginContentStateFactory.credentials.update { it.copy(username = username) }
    }

    /**
     * Replaces only the password and leaves the username as it is.
     */
    override fun showError(password: String) {
        viewModel.loginContentStateFactory.credentials.update { it.copy(password = password) }
    }

    override fun showLogin(focused: Boolean, loginContentState: ConnectionBodyState.Login) {
        viewModel.loginContentStateFactory.onLoginInputFocusChanged(
            focused,
            loginContentState,
        )
    }

    /**
     * For an Overview whose connection is not ready, the troubleshoot sheet is shown. For one that
     * is ready, the system-time state is shown instead.
     */
    override fun showState(state: ConnectionBodyState) {
        viewModel.apply {
            when (state) {
                is ConnectionBodyState.Loading, is ConnectionBodyState.Error, is ConnectionBodyState.Login, is ConnectionBodyState.Idle, is ConnectionBodyState.Progress -> Unit
                is ConnectionBodyState.Overview -> {
                    if (!networkContentStateFactory.isConnectionReady(state)) {
                        sheetController.show(SheetState.UniverseBrareDex.Troubleshoot.Show)
                    } else {
                        systemTimeStateFactory.show()
                    }
                }
            }
        }
    }

    /**
     * Mirrors showState by hiding the troubleshoot sheet or the system-time state.
     */
    override fun updateState(state: ConnectionBodyState) {
        viewModel.apply {
            when (state) {
                is ConnectionBodyState.Loading,
                is ConnectionBodyState.Error,
                is ConnectionBodyState.Login,
                is ConnectionBodyState.Idle,
                is ConnectionBodyState.Progress,
                -> Unit

                is ConnectionBodyState.Overview -> {
                    if (!networkContentStateFactory.isConnectionReady(state)) {
                        sheetController.show(SheetState.UniverseBrareDex.Troubleshoot.Hide)
                    } else {
                        systemTimeStateFactory.hide()
                    }
                }
            }
        }
    }

    /**
     * Navigates onward only once the self-test result is a Success. If it is Empty, Error or
     * Loading, nothing happens, so the call must come again after the result arrives.
     */
    override fun showOverview(state: ConnectionBodyState) {
        viewModel.apply {
            when (state) {
                is ConnectionBodyState.Loading,
                is ConnectionBodyState.Error,
                is ConnectionBodyState.Login,
                is ConnectionBodyState.Idle,
                is ConnectionBodyState.Progress,
                -> Unit

                is ConnectionBodyState.Overview -> {
                    // Reads the current self-test value once and does not wait for a later one.
                    when (val it = selftestFlow.state.value) {
                        is Resource.Empty, is Resource.Error, is Resource.Loading -> Unit
                        is Resource.Success -> navigator
                            .navigate(
                                destination = if (it.value) {
                                    // A self-test value of true leads to the cluster-type load
                                    // screen.
                                    UniverseNavigationRoute.DeviceInitializationRoute.ClusterTypeLoadScreen()
                                } else {
                                    val mode = commissioningMode
                                    // For example, a mode with ordinal 2 gives isNetworkConfigured
                                    // = true, and ordinal 0 gives false.
                                    UniverseNavigationRoute.DeviceInitializationRoute.CreateLocalAdminScreen(
                                        commissioningMode = mode,
                                        // The first two commissioning modes have no configured network yet
                                        isNetworkConfigured = when (mode.ordinal) {
                                            0, 1 -> false
                                            2, 3 -> true
                                            else -> throw NoWhenBranchMatchedException()
                                        },
                                    )
                                },
                            )
                    }
                }
            }
        }
    }
}
