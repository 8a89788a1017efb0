/*
 * Hosts the battery configuration screen as Compose content inside a fragment: it reads the inlet
 * id from the navigation arguments, hands it to the Koin-created view model and renders that
 * model's state, passing back and close taps to it.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.battery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import battery.BatterySettingsFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class BatterySettingsFragment : Fragment() {

  private val args by navArgs<BatterySettingsFragmentArgs>()

  internal val viewModel: BatterySettingsViewModel by viewModel {
    parametersOf(
      device,
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = ComposeView(requireContext()).apply {
    // The composition is disposed when the fragment's view lifecycle is destroyed, not when the
    // fragment itself is.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
      // State is collected only while the view lifecycle is at least STARTED, so going to the
      // background ends this subscription.
      val screenState by viewModel.uiState.collectAsStateWithLifecycle()
      BatteryConfigurationScreen(
        state = screenState,
        onBack = viewModel::onBackClick,
        onClose = viewModel::onCloseClick,
      )
    }
  }

  /**
   * Nullable, and read only when the view model is first created, since the Koin parameter block
   * calls this getter lazily.
   */
  private val device: String? get() = args.inletId
}
