package app.connect

import android.content.Context
import app.config.DeviceConnectionProvider
import app.locationfinder.LocationFinderLauncher
import de.telnevio.apps.android.connect.model.DeviceConnectionConfig
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig
import de.telnevio.installer.R

/**
 * Builds the device connection screen's input (explanation, error texts and the QR scanner's
 * texts) from the app's strings, in the current locale, each time it is asked. It is the app's
 * [DeviceConnectionProvider], which the service screens' QR scans ask Koin for.
 */
class ConnectionConfigFactory(private val context: Context) : DeviceConnectionProvider {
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

    override fun getDeviceConnectionConfig(): DeviceConnectionConfig = create()

    override fun getQrCodeScannerConfig(): QrCodeScannerConfig = qrScannerConfig()

    /** The location finder's texts, starting from the given address. */
    override fun getLocationFinderConfig(value: String) = LocationFinderLauncher(context).createConfig(value)
}
