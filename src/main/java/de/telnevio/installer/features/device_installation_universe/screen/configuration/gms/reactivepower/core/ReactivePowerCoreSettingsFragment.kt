/*
 * Hosts the reactive power core settings screen in a ComposeView and feeds it the view model's UI
 * state. Koin creates the view model lazily with the enriched configuration from the navigation
 * arguments, so those arguments must be present before viewModel is first read. Both action
 * objects reach back to that view model through this fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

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
import reactivepower.core.ReactivePowerCoreSettingsFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReactivePowerCoreSettingsFragment : Fragment() {

    private val navArgs: ReactivePowerCoreSettingsFragmentArgs by navArgs()

    internal val viewModel: ReactivePowerCoreSettingsViewModel by viewModel {
        parametersOf(navArgs.enrichedReactivePowerCoreConfiguration)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed rather than
        // when the ComposeView detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Keyed on the view model, so recomposition reuses the same action objects instead of
            // creating new ones.
            val actions = remember(viewModel) { ReactivePowerCoreSettingsActions(this@ReactivePowerCoreSettingsFragment) }
            val sheetActions = remember(viewModel) { ReactivePowerSettingsSheetActions(this@ReactivePowerCoreSettingsFragment) }

            ReactivePowerCoreSettingsScreen(uiState, actions, sheetActions)
        }
    }
}
