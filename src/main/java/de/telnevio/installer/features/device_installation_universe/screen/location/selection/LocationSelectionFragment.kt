/*
 * Hosts the location selection screen in a fragment whose view is a Compose tree. The tree reads
 * the view model's combined UI state and passes two listener objects, both built from this
 * fragment, to the screen: one for content clicks and one for sheet clicks.
 */
package de.telnevio.installer.features.device_installation_universe.screen.location.selection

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

class LocationSelectionFragment : Fragment() {

    /**
     * Koin resolves this on first access, and it is kept for the fragment's lifetime.
     */
    val viewModel by viewModel<LocationSelectionViewModel>()

    companion object {
        // @JvmStatic lets Java code call this as a static method on the class.
        @JvmStatic fun getViewModel(fragment: LocationSelectionFragment) = fragment.viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState = viewModel.uiState.collectAsStateWithLifecycle()
                // Keyed on viewModel, so recomposition reuses the same listener objects instead of
                // building new ones.
                val callbacks = remember(viewModel) { LocationSelectionCallbacks(this@LocationSelectionFragment) }
                val selectionHandler = remember(viewModel) { CountrySelectionHandler(this@LocationSelectionFragment) }
                LocationSelectionScreen(
                    state = uiState.value,
                    contentClickListener = callbacks,
                    sheetClickListener = selectionHandler
                )
            }
        }
    }
}
