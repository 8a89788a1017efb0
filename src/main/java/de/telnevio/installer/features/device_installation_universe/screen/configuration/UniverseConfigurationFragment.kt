/*
 * Hosts the universe configuration Compose screen inside a Fragment, with its view model resolved
 * through Koin. onCreateView returns a ComposeView that collects the view model's uiState and
 * hands it to UniverseConfigurationScreen. Three callback objects, each built from this fragment,
 * go along with the state. They are remembered with the view model as key, so recompositions reuse
 * the same instances.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration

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

class UniverseConfigurationFragment : Fragment() {

    /**
     * Kept as a public field so the lazy delegate can be reached directly. The viewModel property
     * below reads through it, and Koin resolves the instance on first access.
     */
    @JvmField val viewModelLazy: Lazy<UniverseConfigurationViewModel> = viewModel<UniverseConfigurationViewModel>()
    val viewModel by viewModelLazy

    companion object {
        /**
         * Java-callable static accessor that returns the given fragment's view model.
         */
        @JvmStatic fun getViewModel(fragment: UniverseConfigurationFragment) = fragment.viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the ComposeView is detached from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Collection pauses while the lifecycle is below STARTED. Each new value recomposes
            // this content.
            val state by viewModel.uiState.collectAsStateWithLifecycle()

            // Keyed on viewModel, so the same callback instances survive recompositions.
            val actionsObserver = remember(viewModel) {
                UniverseConfigurationCallbacks(this@UniverseConfigurationFragment)
            }
            val connectionStateObserver = remember(viewModel) {
                ConfigurationActionHandler(fragment = this@UniverseConfigurationFragment)
            }

            val bottomSheetCallbacks = remember(viewModel) {
                UniverseConfigurationSheetCallbacks(this@UniverseConfigurationFragment)
            }

            UniverseConfigurationScreen(
                state = state,
                accordionClickListener = connectionStateObserver,
                contentClickListener = actionsObserver,
                sheetClickListener = bottomSheetCallbacks,
            )
        }
    }
}
