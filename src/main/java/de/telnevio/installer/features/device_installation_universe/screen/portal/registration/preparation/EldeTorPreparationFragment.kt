/*
 * Shows the portal registration preparation screen inside a Fragment by returning a ComposeView.
 * The view collects the Koin view model's uiState and passes it to EldeTorPreparationScreen, along
 * with two action objects that wrap this fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.preparation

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

class EldeTorPreparationFragment : Fragment() {

	@JvmField val viewModel = viewModel<EldeTorPreparationViewModel>()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = ComposeView(requireContext()).apply {
		// The composition is disposed when the view's lifecycle is destroyed, so it follows the
		// fragment's view, not the fragment itself.
		setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
		setContent {
			// By default this collects only while the lifecycle is at least STARTED, and each new
			// state triggers a recomposition.
			val uiState by viewModel.value.uiState.collectAsStateWithLifecycle()
			// Keying remember on the same Lazy keeps one action object per composition instead of
			// building a new one on every recomposition.
			val bottomSheetActionsState = remember(viewModel) { mutableStateOf(EldeTorPreparationSheetActions(this@EldeTorPreparationFragment)) }
			val actionsState = remember(viewModel) { mutableStateOf(EldeTorPreparationActions(this@EldeTorPreparationFragment)) }
			EldeTorPreparationScreen(
				uiState = uiState,
				contentClickListener = bottomSheetActionsState.value,
				sheetClickListener = actionsState.value
			)
		}
	}
}
