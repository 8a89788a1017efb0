/*
 * Hosts a Compose screen inside a fragment. A Koin-provided view model exposes uiState, which is
 * collected with lifecycle awareness. Its current value goes to NorleToClassScreen together with
 * two action holders, both built from this fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import android.content.Context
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

public class NorleToClassFragment : Fragment() {
  public val viewModel: NorleToClassViewModel by viewModel()
  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val context: Context = requireContext()
    val view: ComposeView = ComposeView(context)
    // Disposes the composition when the view tree's lifecycle owner is destroyed, so it does not
    // outlive the fragment's view.
    view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    view.setContent {
      val componentForType = viewModel.uiState.collectAsStateWithLifecycle()
      // Keyed on viewModel, so recompositions reuse these objects, and they are rebuilt only if
      // viewModel changes.
      val actions: NorleToClassActions = remember(viewModel) {
        NorleToClassActions(this@NorleToClassFragment)
      }
      val retryActions: NorleToClassRetryActions = remember(viewModel) {
        NorleToClassRetryActions(this@NorleToClassFragment)
      }
      // Reading .value here makes the screen recompose whenever uiState emits.
      NorleToClassScreen(componentForType.value, actions, retryActions)
    }
    return view
  }
}
