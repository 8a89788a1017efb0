/*
 * Shows the initialization screen as a Compose view whose content only collects the view model's
 * state, which keeps the view model's startup work running while the view is at least started.
 */
package de.telnevio.installer.features.login.initialization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

class InitializationFragment : Fragment() {

    val viewModel: InitializationViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition's lifetime to the fragment's view, not to the fragment
            // instance.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The value is unused; collecting is what starts the view model's shared flow.
                viewModel.uiState.collectAsStateWithLifecycle()
            }
        }
    }
}
