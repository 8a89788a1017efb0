/*
 * Hosts the dashboard as a Compose view inside a fragment: the Koin-provided view model's state is
 * collected and handed, together with its back callback, to DashboardScreen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.dashboard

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
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class UniverseDashboardFragment : Fragment() {

    private val viewModel: UniverseDashboardViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // The composition is tied to the fragment's view lifecycle, not the fragment's, so it
            // is released whenever the view is destroyed, even while the fragment itself stays on
            // the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // Collection pauses below STARTED, which lets the view model's WhileSubscribed
                // upstream stop while the screen is hidden.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Keyed on viewModel so the same function reference survives recomposition and
                // DashboardScreen's remembered back handler is not rebuilt.
                val onBackClick = remember(viewModel) { viewModel::onBackClick }
                DashboardScreen(
                    uiState = uiState,
                    onBackClick = onBackClick,
                )
            }
        }
    }
}
