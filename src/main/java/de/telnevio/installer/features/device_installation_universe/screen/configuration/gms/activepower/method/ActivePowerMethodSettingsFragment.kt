/*
 * Hosts the active power method settings screen in a ComposeView. It feeds the screen the view
 * model's UI state and two listener objects built from the fragment. Koin resolves the view model
 * on first access through viewModelLazy.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivePowerMethodSettingsFragment : Fragment() {

    /**
     * Kept as a JVM field so the lazy holder itself can be reached, not only the resolved value.
     */
    @JvmField internal val viewModelLazy: Lazy<ActivePowerMethodSettingsViewModel> = viewModel()
    internal val viewModel: ActivePowerMethodSettingsViewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
        // follows the fragment's view rather than the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Collects only while the lifecycle is at least STARTED.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Keyed on viewModel, so both listener objects are rebuilt only when that instance
            // changes and not on every recomposition.
            val clickHandler = remember(viewModel) { ActivePowerMethodSettingsClickHandler(this@ActivePowerMethodSettingsFragment) }
            val activePowerMethodCallbacks = remember(viewModel) { ActivePowerMethodSettingsCallbacks(this@ActivePowerMethodSettingsFragment )}
            ActivePowerMethodSettingsScreen(
                uiState = uiState,
                contentClickListener = clickHandler,
                sheetClickListener = activePowerMethodCallbacks
            )
        }
    }
}
