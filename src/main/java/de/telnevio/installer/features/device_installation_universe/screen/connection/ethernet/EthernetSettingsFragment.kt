/*
 * Hosts the Ethernet settings form as Compose content inside a fragment. The navigation argument's
 * ethernetSetting is handed to the view model when it is created. The view model's uiState is
 * collected inside the composition. The screen is drawn from that state plus action and callback
 * objects tied to this fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import ethernet.settings.ui.EthernetSettingsFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment for configuring Ethernet network settings.
 *
 * Allows users to input IP address, subnet mask, gateway, and DNS server,
 * with support for DHCP or static configuration.
 */
class EthernetSettingsFragment : Fragment() {
    private val navArgs: EthernetSettingsFragmentArgs by navArgs()

    /**
     * The parameters lambda reads navArgs, so the fragment's arguments must carry ethernetSetting
     * before the view model is first used.
     */
    internal val viewModel: EthernetSettingsViewModel by viewModel(
        parameters = { parametersOf(navArgs.ethernetSetting) },
    )
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        return ComposeView(ctx).apply {
            // Disposes the composition when the fragment's view lifecycle ends, so it does not
            // outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the lifecycle is below STARTED.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                // Keyed on viewModel, so the same wrapper survives recomposition and is rebuilt
                // only for a different view model.
                val actions by remember(viewModel) {
                    mutableStateOf(EthernetSettingsActions(fragment = this@EthernetSettingsFragment))
                }
                val callbacks by remember(viewModel) {
                    mutableStateOf(EthernetSettingsFragmentCallbacks(fragment = this@EthernetSettingsFragment))
                }

                EthernetSettingsScreen(
                    uiState = uiState,
                    actions = actions,
                    callbacks = callbacks,
                )
            }
        }
    }
}
