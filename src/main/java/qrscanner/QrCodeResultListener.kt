/*
 * Turns a QR scanner activity result into either a cancel or a scanned-code call on ScanListener.
 */
package qrscanner

import androidx.activity.result.ActivityResultCallback
import app.scanner.ScanListener
import de.telnevio.apps.android.qrscanner.model.QrCodeData

class QrCodeResultListener(
    val callback: ScanListener
) : ActivityResultCallback<QrCodeData> {
    override fun onActivityResult(result: QrCodeData) {
        // A result equal to QrCodeData.EMPTY means no code was read, so the listener hears a
        // cancel instead of a scan.
        if (result == QrCodeData.EMPTY) {
            callback.onCancel()
        } else {
            callback.onScanned(result)
        }
    }
}
