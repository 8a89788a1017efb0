/*
 * Activity result contract that launches the scanner activity with a config and turns its reply
 * into QrCodeData. Config and result travel as parcelable extras under fixed keys that the scanner
 * activity must use too.
 */
package app.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.result.contract.ActivityResultContract

import de.telnevio.apps.android.qrscanner.model.QrCodeData
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig
import de.telnevio.apps.android.qrscanner.view.QrCodeScannerActivity

internal class QrCodeScannerContract : ActivityResultContract<QrCodeScannerConfig, QrCodeData>() {

    override fun createIntent(context: Context, input: QrCodeScannerConfig): Intent {
        return Intent(context, QrCodeScannerActivity::class.java).apply {
            putExtra("_input_extra", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): QrCodeData {
        // Any code other than RESULT_OK, a missing intent or a missing extra all yield
        // QrCodeData.EMPTY, so callers never receive null.
        return when (resultCode) {
            // API 33 and later use the typed getParcelableExtra; older versions need the
            // deprecated untyped overload.
            Activity.RESULT_OK -> (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra(
                    "_result_extra",
                    QrCodeData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent?.getParcelableExtra("_result_extra")
            }) ?: QrCodeData.EMPTY
            else -> QrCodeData.EMPTY
        }
    }
}
