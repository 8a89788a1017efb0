/*
 * Hosts the location assistance screen in a fragment and wires it to a Koin view model created
 * with the navigation arguments. Each time the view is created, it checks the fine and coarse
 * location permissions and writes the result into the view model's location check state before the
 * Compose content starts collecting the UI state. The screen's permission request opens the system
 * dialog for both permissions, and the result goes to a LocationPermissionResultListener built
 * with this fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.location.assistance

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.update
import commissioning.args.LocationAssistanceFragmentArgs
import commissioning.args.LocationCheckState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LocationAssistanceFragment : Fragment() {
    private val navArgs: LocationAssistanceFragmentArgs by navArgs<LocationAssistanceFragmentArgs>()
    /**
     * Resolved lazily through Koin, with the parsed navigation arguments passed as the
     * construction parameter.
     */
    private val viewModel: LocationAssistanceViewModel by viewModel { parametersOf(navArgs) }
    internal fun getViewModel() = viewModel
    val locationPermissions =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is created; registering it later, for example in
     * onCreateView, would throw.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        this.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            LocationPermissionResultListener(this),
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // True if at least one permission is granted, so coarse access alone counts: fine denied
        // and coarse granted gives true.
        val isPermissionGranted =
            this.locationPermissions
                .map { ContextCompat.checkSelfPermission(this.requireContext(), it) }
                .toTypedArray()
                .any { it == PackageManager.PERMISSION_GRANTED }
        val isShowRequestPermissionRationale =
            this.locationPermissions.map { this.shouldShowRequestPermissionRationale(it) }
        // True when the system would show a rationale for either of the two permissions.
        val shouldShowRationale = isShowRequestPermissionRationale.any { it }

        this.viewModel.locationCheckState.update {
            // The first value is true only when no rationale is due for either permission; the
            // whole state is replaced, not merged.
            LocationCheckState(!shouldShowRationale, isPermissionGranted)
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is merely detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collects only while the lifecycle is at least started, and recomposes the screen
                // with each new UI state.
                val state by this@LocationAssistanceFragment.viewModel.uiState.collectAsStateWithLifecycle()
                LocationAssistanceScreen(
                    state,
                    this@LocationAssistanceFragment.viewModel::onBackClick,
                    this@LocationAssistanceFragment.viewModel::onCloseClick,
                    {
                        this@LocationAssistanceFragment.permissionLauncher.launch(
                            this@LocationAssistanceFragment.locationPermissions,
                        )
                    },
                    this@LocationAssistanceFragment.viewModel::onSkipClick,
                )
            }
        }
    }
}
