/*
 * Hosts a Compose screen inside a fragment. Koin supplies the view model, whose UI state is
 * collected with lifecycle awareness, and the fragment itself is wrapped into action and callback
 * objects that go to the screen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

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
import app.jalrozo.DebugConnectionAssistanceFragmentArgs
import app.jalrozo.DebugStateProvider
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DebugConnectionAssistanceFragment : Fragment() {

    val viewModel: DebugConnectionAssistanceViewModel by viewModel(
        parameters = DebugStateProvider(this)
    )

    private val args: DebugConnectionAssistanceFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is dropped when the fragment's view is destroyed, even if the
            // fragment itself stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection runs only while the lifecycle is at least STARTED, and each new state
                // value recomposes the screen.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Keyed on viewModel, so each wrapper is built once per composition and rebuilt
                // only if a different view model instance appears.
                val actions = remember(viewModel) {
                    DebugConnectionAssistanceActions(this@DebugConnectionAssistanceFragment)
                }
                val callbacks =
                    remember(viewModel) {
                        DebugConnectionAssistanceFragmentCallbacks(this@DebugConnectionAssistanceFragment)
                    }

                DebugConnectionAssistanceScreen(uiState, actions, callbacks)
            }
        }
}
