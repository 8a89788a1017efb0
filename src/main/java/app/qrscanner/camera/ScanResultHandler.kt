package app.qrscanner.camera

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import de.telnevio.apps.android.qrscanner.view.QrCodeScannerActivity

/**
 * Acts on the scanner's results: a device code ends the scanner with the code under
 * "_result_extra" (QrCodeScannerContract reads it there); any other code shows the config's parsing
 * error and the scanner goes on.
 */
internal class ScanResultHandler(private val activity: QrCodeScannerActivity) : (QrScanResult) -> Unit {
    override fun invoke(result: QrScanResult) {
        when (result) {
            is QrScanSuccess -> {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("_result_extra", result.qrCode))
                activity.finish()
            }
            QrScanEmpty -> Toast.makeText(activity, activity.config?.qrParsingErrorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
