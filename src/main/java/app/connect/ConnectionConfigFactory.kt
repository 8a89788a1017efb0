package app.connect

import android.content.Context
import de.telnevio.apps.android.connect.model.DeviceConnectionConfig
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig
import de.telnevio.installer.R

/**
 * Builds the device connection screen's input (explanation, error texts and the QR scanner's
 * texts) from the app's strings, in the current locale, each time it is asked.
 */
class ConnectionConfigFactory(private val context: Context) {
    fun create(): DeviceConnectionConfig = DeviceConnectionConfig(
        QrCodeScannerConfig(
            context.getString(R.string.qr_permission_missing),
            context.getString(R.string.qr_error_generic),
            context.getString(R.string.qr_torch_on),
            context.getString(R.string.qr_torch_off),
            context.getString(R.string.scan_qr_step_header),
        ),
        context.getString(R.string.connection_ConnectionEnable_title),
        context.getString(R.string.connection_ConnectionEnable_message),
        context.getString(R.string.connection_ConnectionEnable_enable_button),
        context.getString(R.string.connection_Error_Remove_button),
        context.getString(R.string.connection_error_message),
    )

    /** The QR scanner's texts alone (the connection assistance starts the scanner itself). */
    fun qrScannerConfig(): QrCodeScannerConfig = create().qrCodeScannerConfig
}
