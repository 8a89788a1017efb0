package qrscanner

import androidx.activity.result.ActivityResultCallback
import app.scanner.ScanListener
import de.telnevio.apps.android.qrscanner.model.QrCodeData

/**
 * Implementation of [ActivityResultCallback] acts as the inner listener for [app.scanner.QrCodeScannerContract] scan result
 *
 * @param callback provided by the consumer, will be called back for both cancel as well as scan success
 */

class QrCodeResultHandler(
    val callback: ScanListener
) : ActivityResultCallback<QrCodeData> {

    override fun onActivityResult(result: QrCodeData) {
        // QrCodeData.EMPTY is the signal for a cancelled scan, so only non-empty results reach
        // onScanned.
        if (result == QrCodeData.EMPTY) callback.onCancel() else callback.onScanned(result)
    }
}
