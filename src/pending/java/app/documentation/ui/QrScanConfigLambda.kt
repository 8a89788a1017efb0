package app.documentation.ui

import android.widget.EditText
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig
import scanner.DeviceConnectionProvider

/**
 * Reads the scanner config from the connection provider and launches the QR scanner with it; the
 * provider must be a DeviceConnectionProvider or the cast throws.
 */
private class QrScanConfigLambda(private val screen: DocumentSearchFragment) : (EditText) -> Unit {

    override fun invoke(it: EditText) {
        val config: QrCodeScannerConfig = (screen.connectionProviderLazy.value as DeviceConnectionProvider).scannerConfig()

        screen.qrScanLauncher.launch(config)
    }
}
