package app.repair.ui

import android.widget.EditText
import de.telnevio.installer.features.service.repair.view.RepairActivity
import app.config.DeviceConnectionProvider

/** The repair screen's product field icon: starts the QR scanner with the app's scanner settings. */
internal class RepairScanLauncher(private val activity: RepairActivity) : (EditText) -> Unit {

    override fun invoke(it: EditText) {
        val configuration =
            (activity.analyticsLazy.value as DeviceConnectionProvider).qrCodeScannerConfig
        activity.qrScannerLauncher.launch(configuration)
    }
}
