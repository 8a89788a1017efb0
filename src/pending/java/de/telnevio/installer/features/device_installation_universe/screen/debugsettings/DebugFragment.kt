/*
 * Shows the debug screen inside a fragment, building its UI with Compose instead of a layout file.
 * The navigation arguments are passed to the Koin-provided DebugViewModel as a creation parameter.
 * The composed content reads the view model's uiState and passes it to DebugScreen, together with
 * two callback objects that forward every click to the matching view-model method.
 */
package de.telnevio.installer.features.device_installation_universe.screen.debugsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import debugargs.DebugFragmentArgs
import debugcallbacks.DebugScreenCallbacks
import debugcallbacks.DebugSheetCallbacks
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DebugFragment : Fragment() {
    private val navArgs: DebugFragmentArgs by navArgs()
    /**
     * navArgs is only read inside the parameter lambda, so the arguments are parsed when the view
     * model is first created and must be present by then.
     */
    private val viewModel: DebugViewModel by viewModel { parametersOf(navArgs) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposing the composition when the view tree's lifecycle is destroyed ties the
            // content to the fragment's view lifecycle, not to window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the lifecycle is below STARTED, and each new value
                // triggers recomposition.
                val state = viewModel.uiState.collectAsStateWithLifecycle()
                // The callback objects survive recompositions and are only recreated for another view model.
                val screenCallbacks = remember(viewModel) {
                    mutableStateOf(object : DebugScreenCallbacks {
                        override fun onFirstScreenActionClicked() = viewModel.onFirstScreenActionClicked()
                        override fun onSecondScreenActionClicked() = viewModel.onSecondScreenActionClicked()
                    })
                }
                val sheetCallbacks = remember(viewModel) {
                    mutableStateOf(object : DebugSheetCallbacks {
                        override fun onFirstSheetActionClicked() = viewModel.onFirstSheetActionClicked()
                        override fun onSecondSheetActionClicked() = viewModel.onSecondSheetActionClicked()
                    })
                }
                // Because the callback objects keep their identity, a changed uiState is the only
                // new argument DebugScreen receives.
                DebugScreen(
                    state = state.value,
                    screenCallbacks = screenCallbacks.value,
                    sheetCallbacks = sheetCallbacks.value
                )
            }
        }
    }
}
