/*
 * Hosts the service permissions Compose screen inside a fragment. The view model is injected
 * lazily through Koin and is also exposed statically to Java callers. The fragment's view is a
 * ComposeView that collects the view model's UI state and builds two action holders from the
 * fragment, then hands all three to Screen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions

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

class PortalServicePermissionsFragment : Fragment() {
    private val viewModel: PortalServicePermissionsViewModel by viewModel()

    companion object {
        // the view model for the Java callbacks and the screen
        @JvmStatic fun getViewModel(fragment: PortalServicePermissionsFragment) = fragment.viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so the composition ends when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the lifecycle is below STARTED, and each new state value
                // triggers recomposition.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                // Keyed on viewModel, so the holder survives recomposition and is only rebuilt if
                // a different view model instance appears.
                val actions by
                    remember(viewModel) {
                        mutableStateOf(PortalServicePermissionsActions(this@PortalServicePermissionsFragment))
                    }

                val viewModelActions by
                    remember(viewModel) {
                        mutableStateOf(PortalServicePermissionsViewModelActions(this@PortalServicePermissionsFragment))
                    }

                Screen(uiState = uiState, actions = actions, viewModelActions = viewModelActions)
            }
        }
}
