/*
 * Hosts the Compose completion screen inside a fragment. The navigation argument's message is
 * passed to the Koin-provided view model as a construction parameter. The view model's uiState is
 * collected with lifecycle awareness, and the back, dashboard and finish clicks call straight back
 * into the view model.
 */
package de.telnevio.installer.features.device_installation_universe.screen.completion

import universecompletion.FragmentNavCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UniverseCompletionFragment : Fragment() {

    private val navArgs: FragmentNavCallback by navArgs()
    /**
     * Lazy delegate: the navigation arguments are read only when the view model is first accessed,
     * here during composition.
     */
    private val viewModel: UniverseCompletionViewModel by viewModel {
        parametersOf(navArgs.message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, so it does
            // not outlive a recreated fragment view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                CompletionScreen(
                    state = viewModel.uiState.collectAsStateWithLifecycle().value,
                    onBackClick = viewModel::onBackClick,
                    onDashboardClick = viewModel::onDashboardClick,
                    onFinishClick = viewModel::onFinishClick
                )
            }
        }
    }
}
