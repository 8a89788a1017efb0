/*
 * Registers the QR scanner contract on a Fragment and passes its results through
 * QrCodeResultListener to the caller's ScanListener.
 */
package qrscanner

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.scanner.QrCodeScannerContract
import app.scanner.ScanListener
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig

object QrScannerLauncher {

    /**
     * Call this during fragment setup, no later than onCreate, because registerForActivityResult
     * fails afterwards. The returned launcher takes a scanner config.
     */
    fun Fragment.registerQrScanner(callback: ScanListener):
            ActivityResultLauncher<QrCodeScannerConfig> =
        registerForActivityResult(
            QrCodeScannerContract(),
            QrCodeResultListener(callback)
        )
}
