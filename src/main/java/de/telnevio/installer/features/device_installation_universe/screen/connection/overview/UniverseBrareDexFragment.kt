/*
 * Hosts the UniverseBrareDex screen as a Compose UI inside a Fragment. The navigation arguments
 * are handed to Koin as the parameter for building the view model. The composition reads the view
 * model's UI state in a lifecycle-aware way. It passes that state, along with two callback
 * objects, to UniverseBrareDexScreen. Both callback objects are built from this fragment and reach
 * back to the view model through it.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview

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
import app.connection.UniverseBrareDexFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UniverseBrareDexFragment : Fragment() {
    /**
     * Read lazily from the fragment's arguments, so it is only touched when the view model is
     * first created.
     */
    private val args by navArgs<UniverseBrareDexFragmentArgs>()
    /**
     * Internal so the callback classes can reach it through the fragment; created on first access
     * with args as its Koin parameter.
     */
    internal val viewModel: UniverseBrareDexViewModel by viewModel { parametersOf(args) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Keeps the composition alive until the fragment's view lifecycle is destroyed, rather
        // than disposing it when the view is detached from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Collection pauses while the view lifecycle is below STARTED, and the last value is
            // kept.
            val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
            // Rebuilt only if the view model instance changes; otherwise the same callback object
            // survives recompositions.
            val screenCallbacks by remember(
                key1 = viewModel,
            ) { mutableStateOf(BrareDexCallbacks(this@UniverseBrareDexFragment)) }
            val fragmentCallbacks by remember(
                key1 = viewModel,
            ) { mutableStateOf(UniverseBrareDexFragmentCallbacks(this@UniverseBrareDexFragment)) }

            UniverseBrareDexScreen(
                state = uiState,
                contentClickListener = screenCallbacks,
                sheetClickListener = fragmentCallbacks,
            )
        }
    }
}
