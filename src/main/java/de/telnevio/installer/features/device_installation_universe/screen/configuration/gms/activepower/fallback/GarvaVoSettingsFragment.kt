/*
 * Hosts a Compose screen inside a fragment. The navigation arguments supply the enriched
 * active-power configuration, which Koin passes to the view model as a parameter. The view model's
 * uiState is collected and handed to the screen along with two callback objects bound to this
 * fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback

import app.fallback.GarvaVoSettingsFragmentArgs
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
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GarvaVoSettingsFragment : Fragment() {
	private val navArgs: GarvaVoSettingsFragmentArgs by navArgs()
	/**
	 * Being Lazy, navArgs is first read when viewModel.value is accessed during composition, after
	 * the fragment's arguments are available.
	 */
	val viewModel: Lazy<GarvaVoSettingsViewModel> = viewModel { parametersOf(navArgs.enrichedActivePowerConfiguration) }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return ComposeView(requireContext()).apply {
			// Ties disposal of the composition to the view tree lifecycle, so it follows the
			// fragment's view rather than the fragment itself.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				val uiState by viewModel.value.uiState.collectAsStateWithLifecycle()
				// Both callback objects are remembered with viewModel as the key, so
				// recompositions triggered by new uiState values reuse them instead of creating
				// new instances.
				GarvaVoSettingsScreen(
					uiState,
					remember(viewModel) { GarvaVoSettingsCallbacks(fragment = this@GarvaVoSettingsFragment) },
					remember(viewModel) {
						GarvaVoSettingsCallbacks2(this@GarvaVoSettingsFragment)
					},
				)
			}
		}
	}
}
