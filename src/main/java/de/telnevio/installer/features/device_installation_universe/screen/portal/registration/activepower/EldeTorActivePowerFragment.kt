/*
 * Hosts the active power screen as Compose content inside a fragment. The Koin-provided view
 * model's uiState is collected with lifecycle awareness and handed to ActivePowerScreen. Two
 * callback objects go with it, each built from this fragment so that user events reach back into
 * the same view model.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower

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

class EldeTorActivePowerFragment : Fragment() {
    val viewModel: EldeTorActivePowerViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle rather than the fragment's own
        // lifecycle. The composition is therefore disposed with the view and rebuilt on the next
        // onCreateView.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val screenState by viewModel.uiState.collectAsStateWithLifecycle()
            // Keyed on viewModel, so the callback object is created once per composition and
            // reused across the recompositions caused by each new screen state.
            val actions = remember(viewModel) { mutableStateOf(EldeTorActivePowerCallbacks(this@EldeTorActivePowerFragment)) }
            val listener = remember(viewModel) { mutableStateOf(EldeTorActivePowerCallbacks2(this@EldeTorActivePowerFragment)) }
            ActivePowerScreen(
                state = screenState,
                actions = actions.value,
                listener = listener.value
            )
        }
    }
}
