/*
 * Hosts the connection assistance Compose screen and links its view model to a QR code scanner.
 * The screen's state comes from the view model; when that state becomes ScanQrCode, the fragment
 * launches the scanner. Scan results return through the listener callbacks: a scanned code becomes
 * the device config, and resetState sets the view model's QR code request back to its initial
 * value.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import assistanceargs.ConnectionAssistanceArgs
import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig
import kotlinx.coroutines.flow.update
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import qrconfig.QrCodeScannerConfigProvider
import qrlauncher.registerQrCodeScanner
import qrresult.ConnectionAssistanceListener

class ConnectionAssistanceFragment : Fragment(), ConnectionAssistanceListener {

    private val args: ConnectionAssistanceArgs by navArgs()

    /**
     * Koin builds the view model lazily and passes the navigation args as its parameter.
     */
    private val viewModel: ConnectionAssistanceViewModel by viewModel { parametersOf(args) }

    /**
     * Registered in a property initializer because activity result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val qrScannerLauncher: ActivityResultLauncher<QrCodeScannerConfig> = registerQrCodeScanner(this, this)

    override fun resetState() {
        with(viewModel) {
            // with(viewModel) is needed because initialQrCodeRequest is read from the view model.
            qrCodeRequest.update { initialQrCodeRequest }
        }
    }

    override fun onQrCodeScanned(qrCode: QrCodeData) {
        viewModel.setDeviceConfig(DeviceConfig.QrCode(qrCode))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, not the
            // fragment's own lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Opens the scanner as soon as the screen asks for a QR code.
                LaunchedEffect(uiState) {
                    if (uiState is ConnectionAssistanceUiState.ScanQrCode) {
                        val config = this@ConnectionAssistanceFragment.get<QrCodeScannerConfigProvider>().createConfig()
                        qrScannerLauncher.launch(config, null)
                    }
                }
                ConnectionAssistanceScreen(
                    uiState,
                    viewModel::onBackClick,
                    viewModel::onCloseClick,
                    viewModel::onRequestQrCode,
                    viewModel::setDeviceConfig,
                    viewModel::getDebugConfigs,
                )
            }
        }
}
