/*
 * Hosts the system-time screen in a ComposeView, passing SystemTimeScreen the view model's UI
 * state plus bar and sheet callback objects that hold this fragment and reach the view model
 * through it when they run.
 */
package de.telnevio.installer.features.device_installation_universe.screen.systemtime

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

class SystemTimeFragment : Fragment() {

    val viewModel: SystemTimeViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, so it follows
        // the view rather than the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Collects only while the view is at least STARTED, so the state flow's
            // WhileSubscribed timeout can start while the view is stopped.
            val state by viewModel.uiState.collectAsStateWithLifecycle()
            // Keyed on the view model, so recompositions reuse one callbacks object.
            val callbacks by remember(viewModel) {
                mutableStateOf(SystemTimeCallbacks(this@SystemTimeFragment))
            }
            val sheetCallbacks by remember(viewModel) {
                mutableStateOf(SystemTimeSheetCallbacks(this@SystemTimeFragment))
            }

            SystemTimeScreen(
                state,
                callbacks,
                sheetCallbacks,
            )
        }
    }
}
