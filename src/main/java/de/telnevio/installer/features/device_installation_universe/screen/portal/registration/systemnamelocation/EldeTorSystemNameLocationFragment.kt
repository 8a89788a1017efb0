/*
 * Shows a Compose screen for entering a system name and a location, backed by a Koin ViewModel
 * built from the navigation arguments. A location-finder launcher is set up when the fragment is
 * constructed, and its listener writes each returned location into the ViewModel's location state.
 * The composable collects the UI state and receives callback and sheet-action objects that reach
 * back into this fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation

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
import androidx.navigation.fragment.navArgs
import de.telnevio.apps.android.location.model.LocationData
import kotlinx.coroutines.flow.update
import app.locationfinder.LocationFinderLauncher
import locationlauncher.LocationListener
import locationlauncher.registerLocationFinder
import app.portal.screen.EldeTorSystemNameLocationFragmentArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment for the portal registration screen.
 *
 * Displays a composable screen for entering the system name and location.
 */
class EldeTorSystemNameLocationFragment : Fragment() {
    private val navArgs: EldeTorSystemNameLocationFragmentArgs by navArgs()
    /**
     * navArgs is passed as the ViewModel's creation parameter, so it is read only when the
     * ViewModel is first created.
     */
    internal val viewModel by viewModel<EldeTorSystemNameLocationViewModel> { parametersOf(navArgs) }
    internal val locationFinder by inject<LocationFinderLauncher>()

    /**
     * Set up as a property initializer, so registration happens during construction, before the
     * fragment goes through its lifecycle.
     */
    internal val locationLauncher =
        registerLocationFinder(
            this,
            object : LocationListener {
                override fun onLocation(location: LocationData) {
                    // Each returned location replaces the previous value in the ViewModel state.
                    viewModel.locationState.update { location }
                }
            },
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Ties disposal to the view's lifecycle, so the composition is torn down with the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Keyed on viewModel, so one callbacks instance survives recompositions and is
                // rebuilt only if the ViewModel changes.
                val callbacks by remember(viewModel) {
                    mutableStateOf(EldeTorSystemNameLocationCallbacks(this@EldeTorSystemNameLocationFragment))
                }
                val sheetActions by remember(viewModel) {
                    mutableStateOf(EldeTorSystemNameLocationSheetActions(this@EldeTorSystemNameLocationFragment))
                }

                EldeTorSystemNameLocationScreen(
                    uiState = uiState,
                    contentClickListener = callbacks,
                    sheetClickListener = sheetActions,
                )
            }
        }
}
