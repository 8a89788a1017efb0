/*
 * Hosts the meter settings screen in a fragment through a ComposeView. The Koin view model's UI
 * state is collected with lifecycle awareness and passed, with two event handlers that wrap this
 * fragment, to MeterSettingsScreen, which recomposes on each new state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MeterSettingsFragment : Fragment() {

	/**
	 * Resolved lazily on first access to value, here during composition; exposed as a plain field
	 * so the handlers can reach it.
	 */
	@JvmField val viewModel: Lazy<MeterSettingsViewModel> = viewModel<MeterSettingsViewModel>()
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return ComposeView(requireContext()).apply {
			// Ties the composition to the fragment's view lifecycle, so it is disposed when the
			// view is destroyed.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				val uiState by viewModel.value.uiState.collectAsStateWithLifecycle()
				val onSheetUpdate = remember(viewModel) { MeterSettingsSheetEventHandler(this@MeterSettingsFragment) }
				val onSheetManage = remember(viewModel) { MeterSettingsEventHandler(this@MeterSettingsFragment) }
				MeterSettingsScreen(uiState, onSheetUpdate, onSheetManage)
			}
		}
	}

	companion object {
		/** The fragment's view model, as its Java handlers read it. */
		@JvmStatic fun viewModelOf(fragment: MeterSettingsFragment): MeterSettingsViewModel = fragment.viewModel.value
	}
}
