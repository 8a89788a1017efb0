/*
 * Builds the configuration objects for device connection, QR scanning and location lookup out of
 * the app's string resources. Each method reads its texts from the held context on every call,
 * with nothing cached. A new QR scanner config is created inside the device connection config, so
 * both use the same scanner texts.
 */
package app.setup

import android.content.Context

import connection.DeviceConnectionProvider

import de.telnevio.apps.android.connect.model.DeviceConnectionConfig
import de.telnevio.apps.android.location.model.LocationFinderConfig
import de.telnevio.apps.android.qrscanner.model.QrCodeScannerConfig

class AppConfigProvider(private val context: Context) : DeviceConnectionProvider {

    /**
     * The QR scanner config is passed positionally as the first argument and the explanation texts
     * by name. The secondary button reuses the remove-error string.
     */
    override fun deviceConnectionConfig(): DeviceConnectionConfig = DeviceConnectionConfig(
        qrCodeScannerConfig(),
        explanationTitle = context.getString(R.string.connection_ConnectionEnable_title),
        explanationButtonTitle = context.getString(R.string.connection_ConnectionEnable_enable_button),
        explanationSecondaryButtonTitle = context.getString(R.string.connection_Error_Remove_button),
        explanationText = context.getString(R.string.connection_ConnectionEnable_message),
        explanationTextSpanned = context.getString(R.string.connection_ConnectionProcess_ScanQr_message)
    )

    override fun qrCodeScannerConfig(): QrCodeScannerConfig = QrCodeScannerConfig(
        cameraPermissionError = context.getString(R.string.qr_permission_missing),
        scannerTitle = context.getString(R.string.scan_qr_step_header),
        qrDecodingError = context.getString(R.string.qr_error_generic),
        retryButton = context.getString(2132017691),
        cancelButton = context.getString(2132017693)
    )

    /**
     * The postfix is passed through unchanged. The cancel button reuses the same remove-error
     * string as the connection config's secondary button, so changing that resource affects both
     * dialogs.
     */
    override fun locationFinderConfig(postfix: String): LocationFinderConfig = LocationFinderConfig(
        title = context.getString(R.string.location_settings_requester_title),
        message = context.getString(R.string.location_settings_requester_message),
        positiveButton = context.getString(2132017687),
        addSmaWifiNetworksButton = context.getString(R.string.sma_wifi_add_old_networks),
        showAllSmaNetworksList = context.getString(R.string.ProductList_All_Networks_Network),
        cancelButton = context.getString(R.string.connection_Error_Remove_button),
        smaWifiPostfix = postfix
    )
}
