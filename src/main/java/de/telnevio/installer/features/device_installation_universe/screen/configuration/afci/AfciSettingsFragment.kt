/*
 * Hosts the AFCI settings screen as Compose content inside a fragment. The view model is resolved
 * lazily with the configuration passed in the navigation arguments. Its uiState is collected only
 * while the view lifecycle is started, and it is rendered together with click listeners and
 * callbacks that reach back into this fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import installer.afci.AfciSettingsFragmentArgs as AfciSettingsArgs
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
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AfciSettingsFragment : Fragment() {

    private val navArgs: AfciSettingsArgs by navArgs()

    /**
     * Koin builds the view model on first access and passes navArgs.afciConfiguration as its
     * constructor parameter, so the arguments must be readable by then. Here that first access is
     * inside setContent.
     */
    internal val viewModel: Lazy<AfciSettingsViewModel> = viewModel<AfciSettingsViewModel> {
        parametersOf(navArgs.afciConfiguration)
    }

    /** The same lazy view model under the name the Java callbacks read it by. */
    internal val viewModelLazy: Lazy<AfciSettingsViewModel> get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).also {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            it.setContent {
                // Collection pauses below STARTED, which lets the view model's WhileSubscribed
                // sharing stop upstream work.
                val uiState by viewModel.value.uiState.collectAsStateWithLifecycle()
                // Keyed on the lazy delegate, which is fixed for this fragment, so both listener
                // objects survive recomposition.
                AfciSettingsScreen(
                    uiState = uiState,
                    remember(viewModel) { AfciSettingsContentClickListener(this@AfciSettingsFragment) },
                    remember(viewModel) { AfciSettingsCallbacks(this@AfciSettingsFragment) }
                )
            }
        }
    }
}
