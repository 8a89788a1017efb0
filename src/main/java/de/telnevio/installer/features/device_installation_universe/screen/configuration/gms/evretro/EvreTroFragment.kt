/*
 * Shows a Compose screen inside a Fragment. Koin supplies the view model. Its uiState is collected
 * with lifecycle awareness and passed to EvreTroScreen, together with two callback holders built
 * from this fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

class EvreTroFragment : Fragment() {

    val viewModel: EvreTroViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection stops below STARTED by default, so updates made while the view is
                // stopped appear only once it starts again.
                val uiState = viewModel.uiState.collectAsStateWithLifecycle()
                // Keying remember on viewModel keeps the same callback objects across
                // recompositions, and they are rebuilt only when the viewModel instance changes.
                EvreTroScreen(
                    uiState = uiState.value,
                    callbacks = remember(viewModel) { EvreTroCallbacks(this@EvreTroFragment) },
                    retryCallbacks = remember(viewModel) { EvreTroRetryCallbacks(this@EvreTroFragment) },
                )
            }
        }
}
