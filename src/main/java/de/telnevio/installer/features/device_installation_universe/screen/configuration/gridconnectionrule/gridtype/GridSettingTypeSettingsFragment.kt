/*
 * Hosts a Compose screen for picking the grid setting type inside a Fragment, using a
 * Koin-provided view model and navigation arguments. onCreateView returns a ComposeView that
 * collects the view model's UI state with lifecycle awareness and passes the screen action and
 * event-handler objects built from this fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import navigation.GridSettingTypeSettingsArgs
import org.koin.androidx.viewmodel.ext.android.viewModel

class GridSettingTypeSettingsFragment : Fragment() {
    /**
     * As a public JVM field, the Lazy itself is reachable from other code, and viewModel delegates
     * to it, so both share one instance.
     */
    @JvmField val viewModelLazy: Lazy<GridSettingTypeSettingsViewModel> = viewModel<GridSettingTypeSettingsViewModel>()
    val viewModel: GridSettingTypeSettingsViewModel by viewModelLazy
    val args: GridSettingTypeSettingsArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than the
            // window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            // Actions and the event handler are remembered keyed on viewModel, so recomposition
            // reuses them until the instance changes.
            setContent {
                de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype.GridSettingTypeSettingsScreen(
                    state = viewModel.uiState.collectAsStateWithLifecycle().value,
                    actions = remember(viewModel) { GridSettingTypeSettingsActions(this@GridSettingTypeSettingsFragment) },
                    eventHandler = remember(viewModel) {
                        GridSettingTypeSettingsEventHandler(
                            this@GridSettingTypeSettingsFragment
                        )
                    },
                )
            }
        }
    }
}
