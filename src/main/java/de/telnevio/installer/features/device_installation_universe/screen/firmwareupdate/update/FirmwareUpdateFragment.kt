/*
 * Hosts the firmware update screen as a Compose view inside a Fragment. The UI state from the view
 * model is collected with lifecycle awareness and passed to FirmwareUpdateScreen, together with
 * two action objects built around this fragment. A document picker is registered here, and its
 * result goes to FirmwareFilePickerCallback.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update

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
import app.firmwareupdate.ui.FirmwareFilePickerCallback
import filepicker.OpenDocumentContract
import org.koin.androidx.viewmodel.ext.android.viewModel

class FirmwareUpdateFragment : Fragment() {

    val viewModel by viewModel<FirmwareUpdateViewModel>()
    /**
     * Registered during construction because activity result launchers must be registered before
     * the fragment is created. It is a public field so that other code can start the picker.
     */
    @JvmField val updateResultLauncher = registerForActivityResult(OpenDocumentContract(), FirmwareFilePickerCallback(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed, which ties
        // it to the fragment's view lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()

            // These action objects survive recomposition and are rebuilt only when a different
            // view model instance arrives.
            val firmwareUpdateActions by remember(viewModel) { mutableStateOf(FirmwareUpdateActions(this@FirmwareUpdateFragment)) }
            val firmwareUpdateRetryActions by remember(viewModel) { mutableStateOf(FirmwareUpdateRetryActions(this@FirmwareUpdateFragment)) }
            FirmwareUpdateScreen(
                uiState = uiState,
                contentClickListener = firmwareUpdateActions,
                sheetClickListener = firmwareUpdateRetryActions,
            )
        }
    }
}
