/*
 * Hosts the web UI connection screen as Compose content inside a fragment. Koin builds the view
 * model with a WebUiStateProvider wrapping this fragment. The view model's uiState flow is
 * collected with lifecycle awareness and passed to ConnectionWebUiContent. Two action objects,
 * both bound to the fragment, handle clicks on the content and on the bottom sheet.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.webui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.connection.webui.ConnectionWebUiFragmentArgs
import app.connection.webui.WebUiStateProvider
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConnectionWebUiFragment : Fragment() {

    /**
     * The delegate is lazy, so the view model is only resolved on first access, which here happens
     * inside setContent.
     */
    internal val viewModel: ConnectionWebUiViewModel by viewModel(parameters = WebUiStateProvider(this))

    // MARK: - Instance Properties

    @JvmField internal val navArgsLazy = navArgs<ConnectionWebUiFragmentArgs>()

    // MARK: - Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
        // fragment's view rather than the fragment.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            ConnectionWebUiContent(
                uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
                contentClickListener = remember(viewModel) {
                    ConnectionWebUiActions(this@ConnectionWebUiFragment)
                },
                sheetClickListener = remember(viewModel) {
                    ConnectionWebUiBottomSheetActions(this@ConnectionWebUiFragment)
                },
            )
        }
    }
}
