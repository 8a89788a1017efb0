/*
 * Hosts the system-owner details screen in a ComposeView. The Koin-provided view model's uiState
 * is collected with lifecycle awareness and passed into EldeTorSystemOwnerDetailsScreen, together
 * with a DetailsActions bound to this fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details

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

class EldeTorSystemOwnerDetailsFragment : Fragment() {
    val viewModel by viewModel<EldeTorSystemOwnerDetailsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the fragment's view lifecycle, not the fragment's own
        // lifecycle.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            // Collecting here is what subscribes to the view model's WhileSubscribed flow;
            // collection pauses while the lifecycle is below STARTED.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()

            // Keyed on viewModel, so recompositions reuse one DetailsActions instead of creating a
            // new one each time.
            val actions by remember(viewModel) {
                mutableStateOf(DetailsActions(this@EldeTorSystemOwnerDetailsFragment))
            }

            EldeTorSystemOwnerDetailsScreen(uiState, actions)
        }
    }
}
