/*
 * Hosts the installation flow: the view model's UI state is rendered with Compose, and each screen
 * callback goes back to the view model. Wi-Fi settings open through an activity-result contract,
 * and returning from them triggers a reconnect. Routes from the injected navigator are passed to
 * the navigation callback while the activity is started, and an up route hides the sheet first.
 */
package de.telnevio.installer.features.device_installation_universe

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.launch
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import contract.OpenSettingsContract
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import installation.ui.CommissioningModeSupplier
import installation.ui.UniverseNavStateProvider
import installation.renderInstallationScreen
import kotlinx.coroutines.launch
import app.navigation2.NavigationCallback
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UniverseInstallationActivity : BaseActivity() {
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the activity reaches STARTED; the callback ignores the result and always reconnects.
     */
    private val resultLauncher = registerForActivityResult(OpenSettingsContract()) {
        viewModel.onReconnectClick()
    }

    private val navigationHub: ScreenNavigator2 by inject()

    private val navigationHandler: NavigationCallback by inject(
        parameters = UniverseNavStateProvider(this),
    )

    private val viewModel: UniverseInstallationViewModel by viewModel(
        parameters = CommissioningModeSupplier(this),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            uiState.renderInstallationScreen(
                onReconnectClick = viewModel::onReconnectClick,
                launchWiFiSettings = { resultLauncher.launch() },
                onCloseConnectionClick = viewModel::onCloseConnectionClick,
                onContinueClick = viewModel::onContinueClick,
                onInstallationScopedSheetStateChange = viewModel::onInstallationScopedSheetStateChange,
            )
        }

        lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so routes emitted while
            // stopped are not handled here.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationHub.screenFlow.collect { flow ->
                    if (flow is UniverseNavigationRoute.UpScreen)
                        // The sheet is hidden before the up route is handed on, so it does not
                        // stay open across the navigation.
                        viewModel.updateSheetState(SheetState.Hidden)
                    navigationHandler.onNavigate(flow)
                }
            }
        }
    }
}
