/*
 * Shows a Compose settings screen inside a Fragment. A config from the navigation arguments is
 * passed through Koin to a lazily built view model. The view model's uiState is collected with
 * lifecycle awareness and handed to NorroRenSettingsScreen, along with actions and callbacks
 * objects bound to this fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren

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
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import norroren.NorroRenSettingsFragmentArgs as NorroRenSettingsArgs

class NorroRenSettingsFragment : Fragment() {

    private val navArgs by navArgs<NorroRenSettingsArgs>()
    /**
     * Because this is lazy, navArgs is read only when the view model is first requested, which
     * happens inside setContent. The config becomes the view model's parameter.
     */
    internal val viewModel: Lazy<NorroRenSettingsViewModel> = viewModel(parameters = { parametersOf(navArgs.config) })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val uiState by viewModel.value.uiState.collectAsStateWithLifecycle()
            // Keyed on the viewModel Lazy, which never changes, so each composition builds these
            // wrappers once and keeps them across recompositions.
            val actions by remember(viewModel) { mutableStateOf(NorroRenSettingsActions(this@NorroRenSettingsFragment)) }
            val callbacks by remember(viewModel) { mutableStateOf(NorroRenSettingsCallbacks(this@NorroRenSettingsFragment)) }
            NorroRenSettingsScreen(uiState = uiState, actions = actions, callbacks = callbacks)
        }
    }
}
