/*
 * Starts a QR code scan through the fragment's qrScanLauncher, passing the scannerConfig the
 * fragment holds at the moment of the call.
 */
package app.documentation.ui

import android.widget.EditText
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig

class QrScanConfigLambda(private val screen: DocumentSearchFragment) : (EditText) -> Unit {

    override fun invoke(it: EditText) {
        val config: QrCodeScannerConfig = screen.scannerConfig

        screen.qrScanLauncher.launch(config)
    }
}
