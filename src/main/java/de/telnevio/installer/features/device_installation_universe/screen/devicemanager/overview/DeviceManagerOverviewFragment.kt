/*
 * Shows the device manager overview as Compose content inside a fragment: it collects the view
 * model's UI state with lifecycle awareness and passes it to the overview screen, along with two
 * click handler objects built around this fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceManagerOverviewFragment: Fragment() {
    /**
     * Koin's viewModel() without a delegate returns a Lazy, so the view model is only resolved at
     * the first .value read inside setContent.
     */
    internal val viewModel = viewModel<DeviceManagerOverviewViewModel>()

    override fun onCreateView(
        i: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view is destroyed, so a recreated view
        // starts a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val vmState = viewModel.value.uiState.collectAsStateWithLifecycle()
            // The remember key is the same Lazy for the fragment's life, so each handler object is
            // built once per composition and kept across recompositions.
            val fragmentCallbacks = remember(viewModel) { mutableStateOf(OverviewFragmentCallbacks(this@DeviceManagerOverviewFragment)) }
            val actions = remember(viewModel) { mutableStateOf(DeviceManagerOverviewActions(this@DeviceManagerOverviewFragment)) }

            DeviceManagerOverviewScreen(
                state = vmState.value,
                contentClickListener = fragmentCallbacks.value,
                sheetClickListener = actions.value
            )
        }
    }
}
