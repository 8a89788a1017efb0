/*
 * Shows the customer connection assistance screen as a Compose view inside a fragment. The
 * navigation arguments are passed into the Koin-provided view model. The view model's uiState is
 * collected with lifecycle awareness and drawn by CustomerConnectionAssistanceScreen, using two
 * callback objects built from this fragment. A QR scanner launcher is set up when the fragment is
 * constructed; it sends successful scans to the view model and ignores cancels.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer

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
import app.commissioning.CustomerConnectionAssistanceFragmentArgs as CustomerConnectionAssistanceArgs
import app.connect.ConnectionConfigFactory
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import qrscanner.QrScannerLauncher.registerQrScanner
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.scanner.ScanListener

class CustomerConnectionAssistanceFragment : Fragment() {

    private val navArgs: CustomerConnectionAssistanceArgs by navArgs()
    /**
     * Created lazily on first access, with the navigation arguments as its parameter, so it must
     * not be read before the fragment's arguments are set.
     */
    private val viewModel: CustomerConnectionAssistanceViewModel by viewModel {
        parametersOf(navArgs)
    }
    /**
     * Resolved through Koin when the fragment is constructed, so a ConnectionConfigFactory must
     * be registered before this fragment is created.
     */
    @JvmField val scannerConfig = get<ConnectionConfigFactory>().qrScannerConfig()

    /**
     * Built during construction; the view model is first touched only when a scan succeeds.
     */
    @JvmField val qrScannerLauncher = registerQrScanner(
        object : ScanListener {

            override fun onScanned(qrCode: QrCodeData) {
                viewModel.onQrCodeSuccess(qrCode)
            }

            // A cancelled scan leaves the view model's state as it was.
            override fun onCancel() {}
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment, so a
            // recreated view starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Keyed on the view model, so recompositions reuse the same callback instances
                // unless the view model instance changes.
                val screenCallbacks = remember(viewModel) {
                    CustomerConnectionAssistanceCallbacks(this@CustomerConnectionAssistanceFragment)
                }
                val sheetCallbacks = remember(viewModel) {
                    CustomerConnectionAssistanceSheetCallbacks(this@CustomerConnectionAssistanceFragment)
                }
                CustomerConnectionAssistanceScreen(uiState, screenCallbacks, sheetCallbacks)
            }
        }

    companion object {
        /** The fragment's view model, for its Java callbacks. */
        @JvmStatic
        fun viewModelOf(fragment: CustomerConnectionAssistanceFragment): CustomerConnectionAssistanceViewModel = fragment.viewModel
    }
}
