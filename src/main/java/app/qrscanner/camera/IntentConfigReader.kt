package app.qrscanner.camera

import android.content.Intent
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig

/** Reads the scanner's texts from the intent extra the QrCodeScannerContract puts them in. */
object IntentConfigReader {
    fun readConfig(intent: Intent): QrCodeScannerConfig? =
        intent.getParcelableExtra("_input_extra", QrCodeScannerConfig::class.java)
}
