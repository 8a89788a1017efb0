/*
 * Hosts the grid connection rule screen in a ComposeView. The Koin-provided
 * PrisaTixRuleSettingsViewModel's uiState is collected with the view's lifecycle and passed to
 * PrisaTixRuleSettingsScreen. A single PrisaTixRuleSettingsClickHandler serves as both its content
 * and sheet listener.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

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

/**
 * The grid connection rule settings (hosted as the grid code and type screens are).
 */
class PrisaTixRuleSettingsFragment : Fragment() {
    @JvmField internal val viewModelLazy: Lazy<PrisaTixRuleSettingsViewModel> = viewModel<PrisaTixRuleSettingsViewModel>()
    internal val viewModel: PrisaTixRuleSettingsViewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, that
            // is with the fragment's view, not on window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Remembered per view model, so recompositions keep one handler.
                val handler = remember(viewModel) { PrisaTixRuleSettingsClickHandler(viewModel) }
                PrisaTixRuleSettingsScreen(
                    uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
                    contentClickListener = handler,
                    sheetClickListener = handler,
                )
            }
        }
    }
}
