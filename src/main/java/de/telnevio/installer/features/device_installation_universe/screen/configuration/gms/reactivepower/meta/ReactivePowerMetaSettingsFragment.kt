/*
 * Shows the reactive power meta settings screen by returning a ComposeView from onCreateView. The
 * composition collects the view model's UI state with lifecycle awareness. It passes that state,
 * with callbacks and actions built from this fragment, to ReactivePowerMetaSettingsScreen, so
 * every user event reaches the view model through the fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.reactivepower3.ReactivePowerMetaSettingsFragmentArgs
import app.reactivepower3.ReactivePowerStateProvider
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReactivePowerMetaSettingsFragment : Fragment() {

    val navArgs: ReactivePowerMetaSettingsFragmentArgs by navArgs()

    /**
     * Koin creates this lazily on first access, given a state provider built from this fragment.
     */
    val viewModel: ReactivePowerMetaSettingsViewModel by viewModel(parameters = ReactivePowerStateProvider(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Ties disposal to the destruction of the view lifecycle rather than to the fragment
        // itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val currentUiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Keyed on viewModel, so recomposition reuses these objects until the view model
            // instance changes.
            val callbacks = remember(viewModel) { ReactivePowerMetaSettingsCallbacks(this@ReactivePowerMetaSettingsFragment) }
            val actions = remember(viewModel) { ReactivePowerMetaActions(this@ReactivePowerMetaSettingsFragment) }

            ReactivePowerMetaSettingsScreen(
                currentUiState,
                callbacks,
                actions,
            )
        }
    }
}
