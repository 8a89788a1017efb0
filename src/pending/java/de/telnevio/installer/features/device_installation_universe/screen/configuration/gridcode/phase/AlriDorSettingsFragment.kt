/*
 * Hosts the AlriDor settings UI in a ComposeView whose content is driven by the view model's state
 * flow. Screen actions and the profile flow are objects built from this fragment, and the
 * composition ends with the fragment's view.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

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
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlriDorSettingsFragment : Fragment() {

    /**
     * Koin resolves the view model lazily on first access inside setContent and keeps it in the
     * fragment's ViewModelStore across configuration changes.
     */
    private val viewModel: AlriDorSettingsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // view leaves the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Collects only while the lifecycle is at least STARTED; each new state triggers
            // recomposition.
            val state by viewModel.uiState.collectAsStateWithLifecycle()

            // Callbacks are rebuilt whenever the view model instance changes.
            val screenCb by remember(viewModel) { mutableStateOf(AlriDorScreenCallbacks(this@AlriDorSettingsFragment)) }
            // The key stays the same instance for the fragment's lifetime, so both objects are
            // created once per composition.
            val profileFlow by remember(viewModel) { mutableStateOf(ProfileFlow(this@AlriDorSettingsFragment)) }

            AlriDorSettingsContent(
                state = state,
                screenCallbacks = screenCb,
                profileFlow = profileFlow
            )
        }
    }
}
