/*
 * Hosts the device manager's Compose password screen inside a fragment. The view model comes from
 * Koin with the fragment as a parameter. UI state flows from the view model into the screen, and
 * user events flow back through two helper objects that reach the view model via this fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password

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
import app.devicemanager.password.DeviceManagerPasswordFragmentArgs
import args.DeviceManagerPasswordParameters
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A fragment representing a screen with sets password for device manager
 */
class DeviceManagerPasswordFragment : Fragment() {

    private val navArgs: DeviceManagerPasswordFragmentArgs by navArgs()
    /**
     * Internal rather than private so the helper classes can reach it through the fragment.
     */
    internal val viewModel: DeviceManagerPasswordViewModel by viewModel(parameters = DeviceManagerPasswordParameters(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle rather than the fragment's, so it is
            // disposed when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Keyed on viewModel, so recomposition reuses the same helper instead of building
                // a new one.
                val listener by remember(viewModel) {
                    mutableStateOf(DeviceManagerPasswordCallbacks(this@DeviceManagerPasswordFragment))
                }
                val bottomSheetActions by remember(viewModel) {
                    mutableStateOf(DeviceManagerPasswordActions(this@DeviceManagerPasswordFragment))
                }
                DeviceManagerPasswordScreen(uiState, listener, bottomSheetActions)
            }
        }
    }
}
