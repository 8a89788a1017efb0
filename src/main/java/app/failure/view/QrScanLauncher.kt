/*
 * Starts the QR code scanner from the failure diagnosis activity. It gets the scanner
 * configuration from the activity's lazily created service, cast to DeviceConnectionProvider, and
 * passes it to the activity's scanner launcher.
 */
package app.failure.view

import android.widget.EditText
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig
import de.telnevio.installer.features.service.failure.view.FailureDiagnosisActivity
import app.config.DeviceConnectionProvider

class QrScanLauncher(
    val activity: FailureDiagnosisActivity
) : (EditText) -> Unit {

    override  fun invoke(view: EditText) {

        activity.apply {
            val config: QrCodeScannerConfig =
                ((serviceLazy as Lazy<*>).value as DeviceConnectionProvider)
                    .qrCodeScannerConfig

            qrScannerLauncher.launch(config)
        }
    }
}
