/*
 * Hosts the plant power settings screen in a Compose view driven by a Koin-provided view model.
 * The UI state flow is collected with lifecycle awareness, and the actions and callbacks bound to
 * this fragment are built once per view model.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower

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

class ActivePowerPlantPowerSettingsFragment : Fragment() {

  private val viewModel by viewModel<ActivePowerPlantPowerSettingsViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = ComposeView(requireContext()).apply {
    // Disposing on the view tree's lifecycle ties the composition to the fragment's view, which
    // can be destroyed while the fragment lives on.
    setViewCompositionStrategy(
      strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
    )
    setContent {
      val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
      val actions = remember(viewModel) {
        // Actions receive the State object rather than its value, so they read the latest state
        // when called without being rebuilt.
        ActivePowerPlantPowerSettingsActions(this@ActivePowerPlantPowerSettingsFragment, uiState)
      }
      val callbacks = remember(viewModel) {
        ActivePowerPlantPowerSettingsCallbacks(this@ActivePowerPlantPowerSettingsFragment)
      }
      ActivePowerPlantPowerSettingsScreen(
        uiState = uiState.value,
        actions = actions,
        callbacks = callbacks,
      )
    }
  }
}
