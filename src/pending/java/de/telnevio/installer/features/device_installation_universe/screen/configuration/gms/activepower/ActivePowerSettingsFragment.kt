/*
 * Shows the active power settings screen as Compose content inside a fragment. The view model
 * comes from Koin with parameters built from this fragment. Its UI state flow is collected only
 * while the view lifecycle allows. The latest state goes to ActivePowerSettingsScreen together
 * with a content state and a ProfileFlow, each made once per view model and each holding this
 * fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower

import androidx.navigation.NavArgsLazy
import Wh.ActivePowerSettingsArgs
import Wh.ActivePowerSettingsParameters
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

class ActivePowerSettingsFragment : Fragment() {
    val navArgsLazy: NavArgsLazy<ActivePowerSettingsArgs> = NavArgsLazy(ActivePowerSettingsArgs::class) {
        // Arguments are read only when navArgsLazy is first used, so using it while arguments are
        // null throws IllegalStateException.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val viewModel: ActivePowerSettingsViewModel by viewModel(
        parameters = ActivePowerSettingsParameters(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so a
            // recreated view starts a new composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
                // Keyed on viewModel, so these holders survive recomposition and are rebuilt only
                // for a different view model instance.
                val settingsState = remember(viewModel) {
                    mutableStateOf(ActivePowerSettingsContentState(this@ActivePowerSettingsFragment))
                }
                val profileFlow = remember(viewModel) {
                    mutableStateOf(ProfileFlow(fragment = this@ActivePowerSettingsFragment))
                }
                ActivePowerSettingsScreen(
                    uiState = uiState,
                    contentState = settingsState.value,
                    profileFlow = profileFlow.value,
                )
            }
        }
    }
}
