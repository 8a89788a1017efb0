/*
 * Hosts the Wi-Fi settings overview as a Compose screen inside a fragment. The view model comes
 * from Koin, built with the Wi-Fi enabled flag and selected SSID from the navigation arguments.
 * The composition collects the view model's UI state and hands it to WifiSettingsOverviewScreen
 * along with two listener objects built around this fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview

import app.wifi.settings.WifiSettingsOverviewFragmentArgs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import wifi.WifiSettingsOverviewUiState

class WifiSettingsOverviewFragment : Fragment() {
    private val navArgs: WifiSettingsOverviewFragmentArgs by navArgs()

    val viewModel: WifiSettingsOverviewViewModel by viewModel {
        // A missing SSID argument reaches the view model as an empty string, never as null.
        parametersOf(navArgs.isWifiEnabled, navArgs.selectedSsid.orEmpty())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // follows the view rather than the fragment instance.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the lifecycle is below STARTED, and each new state
                // recomposes the screen.
                val uiState: WifiSettingsOverviewUiState by viewModel.uiState.collectAsStateWithLifecycle()
                val wifiOverviewActions =
                    remember(viewModel) {
                        WifiOverviewActions(fragment = this@WifiSettingsOverviewFragment)
                    }
                val wifiSettingsOverviewCallbacks =
                    remember(viewModel) {
                        WifiSettingsOverviewCallbacks(
                            this@WifiSettingsOverviewFragment,
                        )
                    }
                WifiSettingsOverviewScreen(
                    uiState = uiState,
                    contentClickListener = wifiOverviewActions,
                    sheetClickListener = wifiSettingsOverviewCallbacks,
                )
            }
        }
}
