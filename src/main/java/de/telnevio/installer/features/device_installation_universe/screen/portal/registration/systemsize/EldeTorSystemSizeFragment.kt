/*
 * Hosts the system size screen as a Compose view. The view model's state flow is collected only
 * while the lifecycle is at least started. Screen receives that state plus callback and action
 * objects, which reach the view model through this fragment's viewModel property.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize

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

class EldeTorSystemSizeFragment : Fragment() {
    val viewModel: EldeTorSystemSizeViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than to the
        // fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Keyed on viewModel, so these objects survive recomposition and are rebuilt only if
            // that instance changes.
            val callbacks by remember(viewModel) {
                mutableStateOf(EldeTorSystemSizeCallbacks(this@EldeTorSystemSizeFragment))
            }
            val actions by remember(viewModel) {
                mutableStateOf(EldeTorSystemSizeActions(this@EldeTorSystemSizeFragment))
            }
            Screen(uiState, callbacks, actions)
        }
    }
}
